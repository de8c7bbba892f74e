/*
 * Reacts to a tap on a grid cell by acting on the grid's owner, choosing the action by kind and
 * casting target to the type that kind expects. Depending on kind, it restyles the note being
 * edited, animates a press before a new note opens, stores a palette choice, toggles or opens a
 * note, or starts the buy flow. Kind and target are fixed at construction, and a kind not listed
 * does nothing.
 */
package listener;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.notebook.ui.PatellaColors;

import app.mainpage.MainCallbacks;
import app.notebook.db.AppSettings;
import app.notebook.db.CardItem;
import app.notebook.ui.StyleWindowsLayoutRunnable;
import app.ui.effects.ViewTask;

import notebook.ui.ModeAnimationListener;
import notebook.ui.PatellaSetupTask;

import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.Main_Page.View.Add_Windows;
import pgws.project.notebook.Main_Page.View.ShowData_GridView;
import pgws.project.notebook.View.mBuy_Windows;

/**
 * Grid item clicks chosen by kind, with target the grid's owner: 2 the edit page's style window, 3
 * the add window, 4 the palette window, 5 the note list, 6 the buy window.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * kind must match the runtime type of target, since each branch casts target without a check
     * and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public GridItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions start at 0 while background and palette numbers start at 1, so position 0 is
        // stored as 1.
        switch (kind) {
            case 2: {
                // The note takes palette position + 1 as its background style.
                EditData_Page_Activity activity = ((StyleWindowsLayoutRunnable) target).windows.listener.task.activity;
                PatellaColors theme = PatellaColors.getInstance(activity.getApplicationContext());
                activity.backgroundNumber = position + 1;
                // All colours are looked up with the same backgroundNumber, so every part
                // repainted here shows the picked style.
                activity.toolbarLayout.setBackgroundColor(theme.toolbarColor(activity.backgroundNumber));
                activity.contentEdit.setBackgroundColor(theme.contentColor(activity.backgroundNumber));
                activity.recordMicWindow.setBackgroundColor(theme.contentColor(activity.backgroundNumber));
                activity.titleEdit.setHintTextColor(theme.hintColor(activity.backgroundNumber));
                activity.titleEdit.setTextColor(theme.textColor(activity.backgroundNumber));
                activity.recordMicWindow.setTextColor(theme.noteTextColor(activity.backgroundNumber));
                activity.styleWindow.setStatus(false);
                break;
            }
            case 3: {
                Add_Windows windows = (Add_Windows) target;
                if (!windows.enabled) return;
                // The pressed item shrinks; the edit page opens when that ends.
                windows.anchor = view;
                ObjectAnimator press = ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f));
                press.setDuration(160);
                press.addListener(new ModeAnimationListener(this, position));
                press.start();
                break;
            }
            case 4: {
                PatellaSetupTask task = (PatellaSetupTask) target;
                MainCallbacks listener = task.windows.listener;
                // proPatellas is indexed by the zero-based position; a pro palette without
                // buyStatus saves nothing and only opens the buy window, and only when a listener
                // exists.
                boolean pro = PatellaColors.getInstance(task.windows.getContext()).proPatellas[position];
                AppSettings settings = AppSettings.getInstance(task.windows.getContext());
                if (pro && !settings.buyStatus) {
                    if (listener != null) listener.initTask.activity.buyWindow.setStatus(true);
                    return;
                }
                // The third palette (position 2) is stored as 3; invalidateViews redraws the cells
                // before the listener refreshes painting and grid.
                settings.patellaNumber = position + 1;
                settings.save();
                task.windows.gridView.invalidateViews();
                if (listener != null) {
                    listener.onPaintRefresh();
                    listener.onGridRefresh();
                }
                break;
            }
            case 5: {
                ShowData_GridView grid = (ShowData_GridView) target;
                if (!grid.enabled) return;
                CardItem item = (CardItem) grid.items.get(position);
                // In delete mode a tap only flips the item's selection and redraws; no page opens.
                if (grid.deleteMode) {
                    item.isSelected = !item.isSelected;
                    grid.invalidateViews();
                    return;
                }
                // Numeric columns pass through number with their defaults: a null background gives
                // 1 and an unparsable text colour gives opaque black, 0xFF000000; a missing text
                // size gives 18 and null text columns give empty strings.
                Intent intent = new Intent(grid.getContext(), EditData_Page_Activity.class);
                intent.putExtra("LoadData", true);
                intent.putExtra("Id", (int) item.id);
                intent.putExtra("Mode", number(item.mode, 0));
                intent.putExtra("Title", item.title);
                intent.putExtra("Content", item.content);
                intent.putExtra("LastUseTime", item.lastUseTime);
                intent.putExtra("TextSize", item.textSize == null ? 18f : Float.parseFloat(item.textSize));
                intent.putExtra("StartTag", number(item.starTag, 0));
                intent.putExtra("TextColor", number(item.textColor, 0xFF000000));
                intent.putExtra("Background", number(item.background, 1));
                intent.putExtra("BottomLine", number(item.bottomLine, 1));
                intent.putExtra("Bitmap", item.image);
                intent.putExtra("RecordMicDir", item.recordMicDir == null ? "" : item.recordMicDir);
                intent.putExtra("AlarmTime", item.alarmTime == null ? "" : item.alarmTime);
                intent.putExtra("AlarmWeek", item.alarmWeek == null ? "" : item.alarmWeek);
                // If an edit page already runs in this task, it is brought to the front instead of
                // a new one being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The main activity's controls are switched off before launch, but only when a
                // binding exists.
                if (grid.binding != null) grid.binding.initTask.activity.setAllEnabled(false);
                grid.launcher.launch(intent);
                break;
            }
            // Kind 6 ignores the tapped position and calls f on the buy window's billingHelper.
            case 6:
                ((mBuy_Windows) ((ViewTask) target).view).billingHelper.f();
                break;
        }
    }

    // Numeric columns are stored as text; a missing one takes its column default.
    public static int number(String text, int fallback) {
        // parseInt throws NumberFormatException for null as well as for non-numeric text, so
        // number("3", 1) is 3 while number(null, 1) and number("x", 1) are 1.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
