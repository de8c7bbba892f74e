package app.pageactions;

import pgws.project.notebook.R;

/**
 * Posted by EditPageToolListener. Step 0 paints the color preview with contentColor. Any other
 * step sets the position 5 toggle icon and drawLine from bottomLine, where 0 means off.
 */
final public class EditPageToolRunnable implements Runnable {
    public final EditPageToolListener listener;
    public final int step;

    public EditPageToolRunnable(EditPageToolListener listener, int step) {
        this.step = step;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                listener.task.activity.colorPreviewImage.setColor(listener.task.activity.contentColor);
                break;
            default:
                if (listener.task.activity.bottomLine == 0) {
                    listener.task.activity.showBottomLine = false;
                    listener.task.activity.toolScrollview.setToolImage(5, R.drawable.tool_line_off);
                } else {
                    listener.task.activity.showBottomLine = true;
                    listener.task.activity.toolScrollview.setToolImage(5, R.drawable.tool_line_on);
                }

                listener.task.activity.contentEdit.setDrawLine(listener.task.activity.showBottomLine);
                break;
        }
    }
}
