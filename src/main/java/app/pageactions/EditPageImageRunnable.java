/*
 * Runs on a posted tool view: step 0 marks the pen icon active, and any other step paints the
 * color preview with contentColor.
 */
package app.pageactions;

import pgws.project.notebook.R;

final public class EditPageImageRunnable implements Runnable {
    public final EditPageImageListener listener;
    public final int step;

    public EditPageImageRunnable(EditPageImageListener listener, int step) {
        this.step = step;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Only 0 is a special case; EditPageImageListener posts 0 and 1.
        switch (step) {
            case 0:
                listener.task.activity.penImage.setImageResource(R.drawable.tool_pen_active);
                break;
            default:
                listener.task.activity.colorPreviewImage.setColor(listener.task.activity.contentColor);
                break;
        }
    }
}
