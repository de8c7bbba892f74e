/*
 * Handles taps on the text-mode tool strip and also serves as the color picker's listener, working
 * on the activity's shared fields through the EditPageInitTask it holds. When the strip reports
 * its icons, it stores the color preview and queues restoring the line toggle from bottomLine. A
 * tap toggles editing, opens a tool window, shares the text or flips the ruled lines. Tap
 * positions follow the mode 0 icon order: pen, text size, color, style, share, line, alarm.
 */
package app.pageactions;

import android.content.Intent;
import android.util.Log;

import app.notebook.ui.ScrollviewListener;

import java.util.ArrayList;

import pgws.project.notebook.View.mImage;
import pgws.project.notebook.R;

final public class EditPageToolListener implements ScrollviewListener {
    public final EditPageInitTask task;

    @Override
    public void onCleared() {
    }

    public EditPageToolListener(EditPageInitTask task) {
        this.task = task;
    }

    @Override
    public final void onListReady(ArrayList newList) {
        // Index 2 is the color icon and index 5 the line toggle in the mode 0 order.
        task.activity.colorPreviewImage = (mImage) newList.get(2);
        task.activity.colorPreviewImage.post(new EditPageToolRunnable(this,0));

        ((mImage) newList.get(5)).post(new EditPageToolRunnable(this,1));
    }

    @Override
    public final void onItemClicked(int itemPosition, mImage currentImg) {
        task.activity.hideKeyboard();

        switch (itemPosition) {
            case 0:
                // Turning editing off disables both the title and content fields and shows the
                // edit-off icon at position 0; a second tap restores them.
                task.activity.editable = !task.activity.editable;
                if (task.activity.editable) {
                    task.activity.toolScrollview.setToolImage(0,R.drawable.tool_pen);
                } else {
                    task.activity.toolScrollview.setToolImage(0,R.drawable.tool_edit_off);
                }
                task.activity.titleEdit.setEnabled(task.activity.editable);
                task.activity.contentEdit.setEnabled(task.activity.editable);
                break;
            case 1:
                task.activity.textSizeTool.setStatus(true);
                break;
            case 2:
                task.activity.colorPickerTool.setStatus(true);
                break;
            case 6:
                task.activity.alarmWindow.setStatus(true);
                break;
            case 3:
                task.activity.styleWindow.setStatus(true);
                break;
            case 4:
                // The log shows noteContent, the value loaded into the page, while the text shared
                // below is read live from contentEdit.
                Log.i(task.activity.logTag, "Content:" + task.activity.noteContent);
                Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                String subject = task.activity.titleEdit.getText().toString();
                String body = task.activity.contentEdit.getText().toString();
                myIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
                if (subject != null) {
                    myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                }
                // Wrapping the intent in a chooser asks the user to pick a receiving app each
                // time.
                task.activity.startActivity(Intent.createChooser(myIntent, ""));
                break;
            case 5:
                // bottomLine mirrors showBottomLine as 1 or 0. It is saved under "BottomLine", and
                // EditPageToolRunnable reads it to restore this icon.
                task.activity.showBottomLine = !task.activity.showBottomLine;
                task.activity.contentEdit.setDrawLine(task.activity.showBottomLine);
                if (task.activity.showBottomLine) {
                    currentImg.setImageResource(R.drawable.tool_line_on);
                    task.activity.bottomLine = 1;
                } else {
                    currentImg.setImageResource(R.drawable.tool_line_off);
                    task.activity.bottomLine = 0;
                }
                break;
            default:
                break;
        }
    }
}
