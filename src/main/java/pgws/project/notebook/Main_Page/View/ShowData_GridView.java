/*
 * A GridView subclass that keeps a raw list of CardItem rows, a delete-selection flag and a
 * display style number from 1 to 4. setDelete toggles delete mode, shows or hides the host
 * activity's delete button through binding, and clears every item's selection when delete mode is
 * turned off. The static bindItem fills one ItemViewHolder from a CardItem. It picks colors from
 * the shared page palette index when patellaNumberSync is on, and from the item's own background
 * index when it is off, then sets up the widgets for the current style and delete state. sendWhat
 * queues a bare what-code on handler, which passes messages to a UiMessageHandler built with code
 * 11 and this view.
 */
package pgws.project.notebook.Main_Page.View;

import alarm.AlarmStore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import app.mainpage.MainCallbacks;
import app.messaging.UiMessageHandler;
import app.notebook.db.AppSettings;
import app.notebook.db.CardItem;

import app.notebook.ui.PatellaColors;

import tasks.BitmapPostTask;

import ui.ItemViewHolder;

import java.util.ArrayList;

import pgws.project.notebook.R;

public class ShowData_GridView extends GridView {
    /**
     * Host callbacks. While this is null, setDelete only records the flag and redraws, and the
     * delete button and selection reset are skipped.
     */
    public MainCallbacks binding;

    public final Context context;
    /**
     * Read by bindItem on every bind to show or hide each row's selection view and checkbox, so a
     * change takes effect only when rows are rebound.
     */
    public boolean deleteMode = false;
    /**
     * While false, setDelete returns at once and delete mode keeps its current value. Changed only
     * through setEnable.
     */
    public boolean enabled = true;
    /**
     * Raw list whose elements are cast to CardItem in setDelete, so any other element type throws
     * ClassCastException there.
     */
    public ArrayList items;

    public ActivityResultLauncher<Intent> launcher;

    public int gridWidth = 0;
    public int gridHeight = 0;

    /**
     * Picks the branch in bindItem's switch. A value outside 1 to 4 matches no case, so only the
     * delete-mode visibility at the end is applied.
     */
    public int viewType = 1;

    /**
     * Only what is set on the message. It is handled on the Looper that handler captured when this
     * view was constructed.
     */
    public final void sendWhat(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }

    /**
     * The enabled check comes first, so a disabled grid ignores both turning delete mode on and
     * turning it off.
     */
    public void setDelete(boolean setdelete) {
        if (!enabled)
            return;
        this.deleteMode = setdelete;

        if (binding != null) {
            MainCallbacks callbacks = binding;
            if (setdelete) {
                // The chain initTask.activity.deleteButton must be non-null whenever binding is
                // set, or a NullPointerException is thrown.
                callbacks.initTask.activity.deleteButton.setVisibility(VISIBLE);
            } else {
                callbacks.initTask.activity.deleteButton.setVisibility(GONE);

                // Leaving delete mode resets isSelected on every item, so the next time delete
                // mode is entered no row starts out checked.
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        ((CardItem) items.get(i)).isSelected = false;
                    }
                }
            }
            // invalidateViews makes the grid rebuild its visible children, so bindItem runs again
            // with the new deleteMode. A plain invalidate would only redraw the old children.
            this.invalidateViews();
        }

        // Runs whether or not binding is set, so the view is always asked to redraw.
        this.invalidate();
    }

    public final String logTag = "ShowData_GridView";

    /**
     * Constructor used for inflation from XML. Delete mode starts off, the grid starts enabled and
     * the style starts at 1.
     */
    public ShowData_GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    /**
     * Only gates setDelete. Other methods here do not read enabled.
     */
    public void setEnable(boolean enable) {
        enabled = enable;
    }

    public ProgressBar progressBar;

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Fills one recycled row holder from item, using view.viewType and view.deleteMode. Palette
     * colors come from the shared index when patellaNumberSync is on, or from item.background otherwise.
     * item.background, item.mode and item.textColor must then be decimal integer strings, or parsing
     * throws.
     */
    public static void bindItem(ShowData_GridView view, ItemViewHolder holder, CardItem item) {
        // Computed once before the switch. text_image colors titles, source text and the alarm
        // tint, and category_color colors the content text in styles 1 and 2.
        int text_image;
        int list_background;
        int category_color;
        // 根據色卡宣告顏色
        if (AppSettings.getInstance(view.getContext()).patellaNumberSync) {
            // With sync on, every row uses the page's shared palette index, and item.background is
            // ignored for these three colors.
            list_background = PatellaColors.getInstance(view.getContext()).rowBackground(PatellaColors.getInstance(view.getContext()).pagePatella());
            text_image = PatellaColors.getInstance(view.getContext()).textColor(PatellaColors.getInstance(view.getContext()).pagePatella());
            category_color = PatellaColors.getInstance(view.getContext()).noteTextColor(PatellaColors.getInstance(view.getContext()).pagePatella());
        } else {
            // item.textColor goes through Integer.parseInt, so it holds a signed decimal color int,
            // such as "-16777216", rather than hex digits.
            list_background = PatellaColors.getInstance(view.getContext()).rowBackground(Integer.parseInt(item.background));
            text_image = PatellaColors.getInstance(view.getContext()).textColor(Integer.parseInt(item.background));
            // Unlike the other two colors, this one is the item's stored color value used
            // directly, with no palette lookup.
            category_color = Integer.parseInt(item.textColor);
        }

        // 根據不同的顯示模式綁定資料
        switch (view.viewType) {
            // Style 1 sets the background, mode icon, alarm tag, title, content, lastUseTime,
            // checkbox status and star badge.
            case 1:
                if (holder.background != null)
                    holder.background.setBackgroundResource(list_background);
                if (holder.icon != null) {
                    // item.mode must be numeric. 1 and 2 pick their own icons, and every other
                    // number falls back to the edit-note icon.
                    switch (Integer.valueOf(item.mode)) {
                        case 1:
                            holder.icon.setImageResource(R.drawable.ic_keep);
                            break;
                        case 2:
                            holder.icon.setImageResource(R.drawable.ic_custom);
                            break;
                        case 0:
                        default:
                            holder.icon.setImageResource(R.drawable.ic_edit_note);
                            break;
                    }
                }
                // The tag icon appears only for a non-empty alarmTime. MULTIPLY tints it with the
                // row text color.
                if (holder.tagIcon != null && item.alarmTime != null && !item.alarmTime.equals("")) {
                    holder.tagIcon.setVisibility(VISIBLE);
                    holder.tagIcon.setColorFilter(text_image, PorterDuff.Mode.MULTIPLY);
                } else if (holder.tagIcon != null) {
                    holder.tagIcon.setVisibility(GONE);
                }
                if (holder.title != null) {
                    holder.title.setText(item.title);
                    holder.title.setTextColor(text_image);
                }
                if (holder.category != null) {
                    holder.category.setText(item.content);
                    holder.category.setTextColor(category_color);
                }
                if (holder.source != null) {
                    holder.source.setText(item.lastUseTime);
                    holder.source.setTextColor(text_image);
                }
                // The checkbox status is set again after the delete-mode visibility at the end, so
                // it matches isSelected either way.
                if (holder.checkBox != null) {
                    holder.checkBox.setStatus(item.isSelected);
                }
                // The badge shows only when item.starTag is exactly "1". INVISIBLE, not GONE, keeps
                // its space so the row does not shift.
                if (holder.badge != null && item.starTag.equals("1"))
                    holder.badge.setVisibility(View.VISIBLE);
                else if (holder.badge != null)
                    holder.badge.setVisibility(View.INVISIBLE);
                break;

            // Style 2 follows style 1, except that a mode "1" item can show its thumbnail in place
            // of the content text.
            case 2:
                if (holder.background != null)
                    holder.background.setBackgroundResource(list_background);

                if (holder.icon != null) {
                    switch (Integer.valueOf(item.mode)) {
                        case 1:
                            holder.icon.setImageResource(R.drawable.ic_keep);
                            break;
                        case 2:
                            holder.icon.setImageResource(R.drawable.ic_custom);
                            break;
                        case 0:
                        default:
                            holder.icon.setImageResource(R.drawable.ic_edit_note);
                            break;
                    }
                }

                if (holder.tagIcon != null && item.alarmTime != null && !item.alarmTime.equals("")) {
                    holder.tagIcon.setVisibility(VISIBLE);
                    holder.tagIcon.setColorFilter(text_image, PorterDuff.Mode.MULTIPLY);
                } else if (holder.tagIcon != null) {
                    holder.tagIcon.setVisibility(GONE);
                }

                if (holder.title != null) {
                    holder.title.setText(item.title);
                    holder.title.setTextColor(text_image);
                }

                // For mode "1" the thumbnail replaces the category. Category is made INVISIBLE so
                // its space stays, and the image is only touched when a thumbnail exists.
                if (item.mode.equals("1")) {
                    if (holder.image != null && item.thumbnail != null) {
                        holder.image.setVisibility(VISIBLE);
                        holder.image.setImageBitmap(item.thumbnail);
                    }

                    if (holder.category != null) {
                        holder.category.setVisibility(INVISIBLE);
                    }
                } else {
                    // 顯示分類
                    if (holder.category != null) {
                        holder.category.setVisibility(VISIBLE);
                        holder.category.setText(item.content);
                        holder.category.setTextColor(category_color);
                        Color.rgb(item.red, item.green, item.blue);
                    }
                    // Non-thumbnail rows hide the image with GONE, so it takes no space.
                    if (holder.image != null) {
                        holder.image.setVisibility(GONE);
                    }
                }

                if (holder.source != null) {
                    holder.source.setText(item.lastUseTime);
                    // Same palette lookup as text_image, made again for the source text.
                    if (AppSettings.getInstance(view.getContext()).patellaNumberSync) {
                        holder.source.setTextColor(PatellaColors.getInstance(view.getContext()).textColor(PatellaColors
                                .getInstance(view.getContext()).pagePatella()));
                    } else {
                        holder.source.setTextColor(PatellaColors.getInstance(view.getContext()).textColor(Integer.parseInt(item.background)));
                    }
                }

                if (holder.checkBox != null) {
                    holder.checkBox.setStatus(item.isSelected);
                }

                if (holder.badge != null && item.starTag.equals("1"))
                    holder.badge.setVisibility(View.VISIBLE);
                else if (holder.badge != null)
                    holder.badge.setVisibility(View.INVISIBLE);
                break;

            // Style 3 sets no background, content or source text. It colors the sort3 shape and
            // styles the title differently.
            case 3:
                if (holder.sort3 != null) {
                    PatellaColors palette;
                    int colorIndex;
                    if (AppSettings.getInstance(view.getContext()).patellaNumberSync) {
                        palette = PatellaColors.getInstance(view.getContext());
                        colorIndex = PatellaColors.getInstance(view.getContext()).pagePatella();
                    } else {
                        palette = PatellaColors.getInstance(view.getContext());
                        colorIndex = Integer.parseInt(item.background);
                    }
                    Context colorContext = palette.context;
                    int sort3Color;
                    try {
                        // The index is 1-based, so colorIndex 3 reads shapeColors[2]. An index of
                        // 0, a negative one or one past the array end throws, and the catch below
                        // uses the EditPage_ContentBackground_01 color instead.
                        sort3Color = ContextCompat.getColor(colorContext, palette.shapeColors[colorIndex - 1]);
                    } catch (Exception e) {
                        Log.e(palette.logTag, "\u6a19\u984c\u984f\u8272\u914d\u7f6e\u932f\u8aa4:" + e);
                        sort3Color = ContextCompat.getColor(colorContext, R.color.EditPage_ContentBackground_01);
                    }
                    holder.sort3.setColor(sort3Color);
                }

                if (holder.icon != null) {
                    switch (Integer.valueOf(item.mode)) {
                        case 1:
                            holder.icon.setImageResource(R.drawable.ic_keep);
                            break;
                        case 2:
                            holder.icon.setImageResource(R.drawable.ic_custom);
                            break;
                        case 0:
                        default:
                            holder.icon.setImageResource(R.drawable.ic_edit_note);
                            break;
                    }
                }

                if (holder.tagIcon != null && item.alarmTime != null && !item.alarmTime.equals("")) {
                    holder.tagIcon.setVisibility(View.VISIBLE);
                    // When patellaNumber is 3, the tag is tinted from the page palette even when
                    // sync is off. Otherwise it uses text_image.
                    if (AppSettings.getInstance(view.getContext()).patellaNumber == 3) {
                        holder.tagIcon.setColorFilter(
                                PatellaColors.getInstance(view.getContext()).textColor(PatellaColors.getInstance(view.getContext()).pagePatella()),
                                PorterDuff.Mode.MULTIPLY);
                    } else {
                        holder.tagIcon.setColorFilter(text_image, PorterDuff.Mode.MULTIPLY);
                    }
                } else if (holder.tagIcon != null)
                    holder.tagIcon.setVisibility(View.GONE);

                if (holder.title != null) {
                    holder.title.setText(item.title);
                    // The title uses the page palette text color only when patellaNumber is 3, and
                    // is plain black otherwise, so text_image is not used for it in style 3.
                    if (AppSettings.getInstance(view.getContext()).patellaNumber == 3)
                        holder.title.setTextColor(
                                PatellaColors.getInstance(view.getContext()).textColor(PatellaColors.getInstance(view.getContext()).pagePatella()));
                    else
                        holder.title.setTextColor(Color.BLACK);
                }

                if (holder.checkBox != null) {
                    holder.checkBox.setStatus(item.isSelected);
                }

                if (holder.badge != null && item.starTag.equals("1"))
                    holder.badge.setVisibility(View.VISIBLE);
                else if (holder.badge != null)
                    holder.badge.setVisibility(View.INVISIBLE);
                break;

            // Style 4 splits lastUseTime into separate date and time texts, and posts a bitmap
            // task after the title is set.
            case 4:
                if (holder.background != null) {
                    if (AppSettings.getInstance(view.getContext()).patellaNumberSync) {
                        holder.background.setBackgroundResource(PatellaColors
                                .getInstance(view.getContext()).rowBackground(PatellaColors.getInstance(view.getContext()).pagePatella()));
                    } else {
                        holder.background.setBackgroundResource(PatellaColors
                                .getInstance(view.getContext()).rowBackground(Integer.parseInt(item.background)));
                    }
                }

                if (holder.icon != null) {
                    switch (Integer.valueOf(item.mode)) {
                        case 1:
                            holder.icon.setImageResource(R.drawable.ic_keep);
                            break;
                        case 2:
                            holder.icon.setImageResource(R.drawable.ic_custom);
                            break;
                        case 0:
                        default:
                            holder.icon.setImageResource(R.drawable.ic_edit_note);
                            break;
                    }
                }

                if (holder.tagIcon != null && item.alarmTime != null && !item.alarmTime.equals("")) {
                    holder.tagIcon.setVisibility(VISIBLE);
                    holder.tagIcon.setColorFilter(text_image, PorterDuff.Mode.MULTIPLY);
                } else if (holder.tagIcon != null) {
                    holder.tagIcon.setVisibility(GONE);
                }

                if (holder.title != null) {
                    holder.title.setText(item.title);
                    if (AppSettings.getInstance(view.getContext()).patellaNumberSync) {
                        holder.title.setTextColor(PatellaColors.getInstance(view.getContext()).textColor(PatellaColors
                                .getInstance(view.getContext()).pagePatella()));
                    } else {
                        holder.title.setTextColor(PatellaColors.getInstance(view.getContext()).textColor(Integer.parseInt(item.background)));
                    }
                    // View.post queues the task on the UI thread, so it runs after this bind
                    // returns and can see the title's laid-out state.
                    holder.title.post(new BitmapPostTask(view, 5, holder));
                }

                if (holder.date != null) {
                    // The store instance is fetched here only for its log tag.
                    AlarmStore dateStore = AlarmStore.getInstance(view.context);
                    String dateText;
                    try {
                        // The date is the first 10 characters of lastUseTime. A shorter one throws,
                        // which is logged, and the date is left empty.
                        dateText = item.lastUseTime.substring(0, 10);
                    } catch (Exception e) {
                        Log.e(dateStore.logTag, "\u6642\u9593\u932f\u8aa4:" + e);
                        dateText = "";
                    }
                    holder.date.setText(dateText);

                    AlarmStore timeStore = AlarmStore.getInstance(view.context);
                    // 時間從第一個冒號前兩個字元開始，找不到冒號則從頭開始
                    int timeStart = 0;
                    // The last character is never tested. A lastUseTime with no ':' before the end
                    // keeps timeStart 0 and shows the whole string.
                    for (int c = 0; c + 1 < item.lastUseTime.length(); c++) {
                        if (item.lastUseTime.substring(c, c + 1).equals(":")) {
                            timeStart = c - 2;
                            break;
                        }
                    }
                    String timeText = "";
                    try {
                        timeText = item.lastUseTime.substring(timeStart, item.lastUseTime.length());
                    } catch (Exception e) {
                        Log.e(timeStore.logTag, "\u6642\u9593\u932f\u8aa4:" + e);
                    }
                    // holder.time has no null check of its own, so every holder that has a date
                    // view must also have a time view.
                    holder.time.setText(timeText);

                    // Date and time get the same text color, taken from the page palette or from
                    // the item's background index.
                    if (AppSettings.getInstance(view.getContext()).patellaNumberSync) {
                        holder.date.setTextColor(PatellaColors.getInstance(view.getContext()).textColor(PatellaColors
                                .getInstance(view.getContext()).pagePatella()));
                        holder.time.setTextColor(PatellaColors.getInstance(view.getContext()).textColor(PatellaColors
                                .getInstance(view.getContext()).pagePatella()));
                    } else {
                        holder.date.setTextColor(PatellaColors.getInstance(view.getContext()).textColor(Integer.parseInt(item.background)));
                        holder.time.setTextColor(PatellaColors.getInstance(view.getContext()).textColor(Integer.parseInt(item.background)));
                    }
                }

                if (holder.checkBox != null) {
                    holder.checkBox.setStatus(item.isSelected);
                }

                if (holder.badge != null && item.starTag.equals("1"))
                    holder.badge.setVisibility(View.VISIBLE);
                else if (holder.badge != null)
                    holder.badge.setVisibility(View.INVISIBLE);
                break;
        }
        // Runs after every style. Delete mode shows the selection view and the checkbox, and
        // normal mode removes both with GONE.
        if (view.deleteMode) {
            if (holder.selection != null)
                holder.selection.setVisibility(VISIBLE);
            // A holder without a checkbox stops here, after its selection view has been updated.
            if (holder.checkBox == null) {
                return;
            }
            holder.checkBox.setVisibility(VISIBLE);
        } else {
            if (holder.selection != null)
                holder.selection.setVisibility(GONE);
            if (holder.checkBox == null) {
                return;
            }
            holder.checkBox.setVisibility(GONE);
        }
        // Reapplied after the visibility change so a checkbox that just appeared shows the item's
        // current selection.
        holder.checkBox.setStatus(item.isSelected);
    }

    /**
     * Built during field initialization, so messages from sendWhat are handled on the thread that
     * constructed this view.
     */
    public final Handler handler = new Handler(new UiMessageHandler(11, this));
}
