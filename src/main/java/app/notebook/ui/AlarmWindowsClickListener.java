/*
 * Turns taps on the alarm window's buttons into changes to that window's state. A day tap adds or
 * removes one digit character in the shared week string and then redraws the week display. The
 * AM/PM taps set two flags, recolour two labels and redraw the time text. All of this state lives
 * on the EditData_Alarm_Windows instance, so every listener built for the same window edits the
 * same week string and flags; the listener itself holds only its index and window.
 */
package app.notebook.ui;

import android.view.View;

import pgws.project.notebook.EditData_Page.View.EditData_Alarm_Windows;

/**
 * Each button gets its own instance, chosen by index. Indices 0 to 4 toggle the day characters 3
 * to 7, 9 toggles 1, and 7 and 8 pick AM or PM. Index 5 does nothing and 6 closes the window.
 */
public final class AlarmWindowsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and used only to pick the switch branch in onClick; any value not
     * listed, including 10 or a negative number, reaches the default branch.
     */
    public final int index;
    public final EditData_Alarm_Windows windows;

    public AlarmWindowsClickListener(EditData_Alarm_Windows window, int index) {
        this.index = index;
        this.windows = window;
    }

    @Override
    public final void onClick(View view) {
        // Every action but closing is ignored unless startStatus is set.
        EditData_Alarm_Windows windows = this.windows;
        switch (index) {
            case 0:
                if (windows.startStatus) {
                    // contains followed by replaceAll makes the tap a toggle: if "3" is present
                    // every occurrence is stripped, so a week of "35" becomes "5"; otherwise "3"
                    // is handed to appendWeek. The display refresh runs after either path so the
                    // screen follows the string.
                    if (windows.week.contains("3")) {
                        windows.week = windows.week.replaceAll("3", "");
                    } else {
                        EditData_Alarm_Windows.appendWeek(windows, "3");
                    }

                    windows.updateWeekDisplay();
                }
                break;
            case 1:
                if (windows.startStatus) {
                    if (windows.week.contains("4")) {
                        windows.week = windows.week.replaceAll("4", "");
                    } else {
                        EditData_Alarm_Windows.appendWeek(windows, "4");
                    }

                    windows.updateWeekDisplay();
                }
                break;
            case 2:
                if (windows.startStatus) {
                    if (windows.week.contains("5")) {
                        windows.week = windows.week.replaceAll("5", "");
                    } else {
                        EditData_Alarm_Windows.appendWeek(windows, "5");
                    }

                    windows.updateWeekDisplay();
                }
                break;
            case 3:
                if (windows.startStatus) {
                    if (windows.week.contains("6")) {
                        windows.week = windows.week.replaceAll("6", "");
                    } else {
                        EditData_Alarm_Windows.appendWeek(windows, "6");
                    }

                    windows.updateWeekDisplay();
                }
                break;
            case 4:
                if (windows.startStatus) {
                    if (windows.week.contains("7")) {
                        windows.week = windows.week.replaceAll("7", "");
                    } else {
                        EditData_Alarm_Windows.appendWeek(windows, "7");
                    }

                    windows.updateWeekDisplay();
                }
                break;
            case 5:
                break;
            case 6:
                // Closing does not check startStatus, so the window can be dismissed in any state.
                windows.setStatus(false);
                break;
            case 7:
                // AM and PM are kept mutually exclusive. The chosen side gets litColor and
                // the other side dimmedColor, and only then is the time text refreshed.
                if (windows.startStatus) {
                    // Both flags are written on each AM or PM tap, so after either button exactly
                    // one of isAm and isPm is true.
                    windows.isAm = true;
                    windows.isPm = false;
                    windows.amText.setTextColor(windows.litColor);
                    windows.pmText.setTextColor(windows.dimmedColor);
                    EditData_Alarm_Windows.updateTimeText(windows);
                }

                break;
            case 8:
                if (windows.startStatus) {
                    windows.isAm = false;
                    windows.isPm = true;
                    windows.amText.setTextColor(windows.dimmedColor);
                    windows.pmText.setTextColor(windows.litColor);
                    EditData_Alarm_Windows.updateTimeText(windows);
                }
                break;
            case 9:
                if (windows.startStatus) {
                    if (windows.week.contains("1")) {
                        windows.week = windows.week.replaceAll("1", "");
                    } else {
                        EditData_Alarm_Windows.appendWeek(windows, "1");
                    }

                    windows.updateWeekDisplay();
                }
                break;
            // Reached by every index not listed above, and toggles "2" exactly as the day cases
            // toggle their digit.
            default:
                if (windows.startStatus) {
                    if (windows.week.contains("2")) {
                        windows.week = windows.week.replaceAll("2", "");
                    } else {
                        EditData_Alarm_Windows.appendWeek(windows, "2");
                    }

                    windows.updateWeekDisplay();
                }
                break;
        }
    }

}
