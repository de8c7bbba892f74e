/*
 * Applies a click on one sort picker option, chosen by action. Actions 0, 11 and any value outside
 * 0 to 11 flip a stored boolean sort flag. They then save the settings, refresh the picker frames
 * and reload the notes. Actions 1 to 5 highlight an order option and report it, 7 to 10 report a
 * mode, and 6 does nothing. The listener is read from the picker on each click, and settings still
 * change when none is attached.
 */
package notebook.ui;

import android.view.View;

import app.mainpage.MainCallbacks;
import app.notebook.db.AppSettings;

import pgws.project.notebook.Main_Page.View.Main_SortPicker;

public final class SortPickerClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 have their own cases; anything else, negatives included, runs the default
     * case that flips sortMode1.
     */
    public final int action;
    public final Main_SortPicker picker;

    public SortPickerClickListener(Main_SortPicker picker, int action) {
        this.action = action;
        this.picker = picker;
    }

    // Handles a click on one of the picker's options, selected by action
    @Override
    public final void onClick(View v) {
        Main_SortPicker picker = this.picker;
        switch (action) {
            case 0:
                // Sort mode2
                AppSettings appSettings = AppSettings.getInstance(picker.context);
                // The current flag is negated and written back, so true becomes false; save() then
                // stores it before updateFrames runs.
                boolean sort = !AppSettings.getInstance(picker.context).sortMode2;
                appSettings.sortMode2 = sort;
                AppSettings.getInstance(picker.context).save();
                picker.updateFrames();

                // Reloads the note list through the activity's loader, only when a listener is
                // attached.
                if (picker.listener != null)
                    picker.listener.initTask.activity.noteLoader.loadNotes();
                return;

            case 1: {
                // Highlighting happens even without a listener; only the report needs one.
                picker.highlightOption(1);

                MainCallbacks listener = picker.listener;
                if (listener != null)
                    listener.onOrderSelected(1);
                return;
            }

            case 2: {
                picker.highlightOption(2);

                MainCallbacks listener = picker.listener;
                if (listener != null)
                    listener.onOrderSelected(2);
                return;
            }

            case 3: {
                picker.highlightOption(3);

                MainCallbacks listener = picker.listener;
                if (listener != null)
                    listener.onOrderSelected(3);
                return;
            }

            case 4: {
                picker.highlightOption(4);

                MainCallbacks listener = picker.listener;
                if (listener != null)
                    listener.onOrderSelected(4);
                return;
            }

            case 5: {
                picker.highlightOption(5);

                MainCallbacks listener = picker.listener;
                if (listener != null)
                    listener.onOrderSelected(5);
                return;
            }

            // Action 6 changes nothing.
            case 6:
                return;

            // Actions 7 to 10 report modes 1 to 4, which is the action minus 6.
            case 7: {
                MainCallbacks listener = picker.listener;
                if (listener != null)
                    listener.onModeSelected(1);
                return;
            }

            case 8: {
                MainCallbacks listener = picker.listener;
                if (listener != null)
                    listener.onModeSelected(2);
                return;
            }

            case 9: {
                MainCallbacks listener = picker.listener;
                if (listener != null)
                    listener.onModeSelected(3);
                return;
            }

            case 10: {
                MainCallbacks listener = picker.listener;
                if (listener != null)
                    listener.onModeSelected(4);
                return;
            }

            case 11: {
                AppSettings appSet = AppSettings.getInstance(picker.context);
                // The same toggle as action 0 written as an if: false becomes true and true
                // becomes false.
                boolean sortMode0 = false;
                if (!AppSettings.getInstance(picker.context).sortMode0)
                    sortMode0 = true;

                appSet.sortMode0 = sortMode0;
                AppSettings.getInstance(picker.context).save();
                picker.updateFrames();

                MainCallbacks listener = picker.listener;
                if (listener != null)
                    listener.initTask.activity.noteLoader.loadNotes();
                return;
            }

            // Flips sortMode1 in the same save, refresh and reload order as the other toggles.
            default: {
                AppSettings appSet = AppSettings.getInstance(picker.context);
                boolean newSortMode1 = !AppSettings.getInstance(picker.context).sortMode1;
                appSet.sortMode1 = newSortMode1;
                AppSettings.getInstance(picker.context).save();
                picker.updateFrames();

                MainCallbacks listener = picker.listener;
                if (listener != null)
                    listener.initTask.activity.noteLoader.loadNotes();
                return;
            }
        }
    }
}
