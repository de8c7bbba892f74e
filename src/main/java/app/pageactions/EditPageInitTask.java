/*
 * Sets up and tears down the note editing page in steps chosen by the step value, and each step
 * fills or reads fields on the activity it holds. Step 0 looks up the views that every later step
 * uses. Step 1 reads the note from the launching intent's extras, clamps the text size and
 * snapshots the starting values. Step 2 picks the tool icons and step 3 the listeners, both by
 * editMode; step 4 loads or hides the ad; step 5 shows the matching editor and restores colors,
 * text and alarm. Any other step gathers the edits, writes them back into the intent, sets a
 * result only when something changed, and finishes the activity.
 */
package app.pageactions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import app.notebook.ui.PatellaColors;

import adconfig.AdRequestConfig;

import app.notebook.db.AppSettings;

import java.io.ByteArrayOutputStream;

import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.R;

import adrequest.AdLoadRequest;

/**
 * Each instance does one step. The listeners created in step 3 keep a reference to this task so
 * they can reach the activity.
 */
final public class EditPageInitTask implements Runnable {
    public final EditData_Page_Activity activity;
    public final int step;

    public EditPageInitTask(EditData_Page_Activity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (step) {
//0.找元件
            case 0:
                // Every lookup below goes through activity.findViewById, so those views come from
                // the activity's current content view. A second, detached copy of the layout would
                // keep its style window waiting for a size it never gets.
                activity.rootLayout = activity.findViewById(R.id.EditPage_Root);
                // Each field assigned here is shared with the listeners and runnables created
                // later, which read it through this task's activity.
                activity.toolContainer = activity.findViewById(R.id.EditPage_Effect);
                activity.toolbarLayout = activity.findViewById(R.id.EditData_Title_Frame);

                activity.titleEdit = activity.findViewById(R.id.EditPage_Title);
                activity.contentEdit = activity.findViewById(R.id.EditPage_Content);


                activity.drawingBoard = activity.findViewById(R.id.EditPage_DrawingBoard);
                activity.recordMicWindow = activity.findViewById(R.id.EditPage_RecordMic);
                activity.imageLeft = activity.findViewById(R.id.EditPage_Tool_Back);
                activity.imageRight = activity.findViewById(R.id.EditPage_Tool_Favorite);
                activity.toolScrollview = activity.findViewById(R.id.EditPage_Tool_Scrollview);

                activity.remindWindow = activity.findViewById(R.id.EditPage_remindWindows);
                activity.textSizeTool = activity.findViewById(R.id.EditData_Tool_TextSize);
                activity.colorPickerTool = activity.findViewById(R.id.EditData_Tool_ColorPicker);
                activity.styleWindow = activity.findViewById(R.id.EditData_Tool_Style);
                activity.alarmWindow = activity.findViewById(R.id.EditData_Alarm_Windows);
                activity.storageWindow = activity.findViewById(R.id.EditData_Stroge_Windows);

                // adView is used by step 3 for its listener and by step 4 to load or hide the ad.
                activity.adView = activity.findViewById(R.id.EditPage_Adview);
                // toolContainer becomes the effect background of every tool window. Step 3 also
                // turns a tap on it into a click handled by PageClickListener index 2.
                activity.remindWindow.setBackgroundEffect(activity.toolContainer);
                activity.textSizeTool.setEffectBackground(activity.toolContainer);
                activity.colorPickerTool.setEffectBackground(activity.toolContainer);
                activity.styleWindow.setEffectBackground(activity.toolContainer);
                activity.alarmWindow.setEffectBackground(activity.toolContainer);
                activity.storageWindow.setEffectBackground(activity.toolContainer);

                Log.i(activity.logTag, "ini_find");
                break;
            case 1:
//1.载入编辑资料
                {
                    // getExtras() is dereferenced directly, so the launching intent must carry
                    // extras. A missing "LoadData" reads as false, and a missing "Mode" reads as
                    // 0, the text mode.
                    activity.loadData = activity.getIntent().getExtras().getBoolean("LoadData");
                    activity.editMode = activity.getIntent().getExtras().getInt("Mode");

                    String logText;
                    // A loaded note takes every field from the extras; a missing string extra
                    // reads as null and a missing int as 0.
                    if (activity.loadData) {
                        // The result step writes the same fields back under the same keys, so
                        // both lists must change together.
                        activity.noteId = activity.getIntent().getExtras().getInt("Id");

                        activity.noteTitle = activity.getIntent().getExtras().getString("Title");
                        activity.noteContent = activity.getIntent().getExtras().getString("Content");
                        activity.lastUseTime = activity.getIntent().getExtras().getString("LastUseTime");

                        // A missing "TextSize" reads as 0.0f, which the clamp below raises to the
                        // sp_10 size.
                        activity.textSize = activity.getIntent().getExtras().getFloat("TextSize");
                        activity.starTag = activity.getIntent().getExtras().getInt("StartTag");
                        activity.contentColor = activity.getIntent().getExtras().getInt("TextColor");

                        activity.backgroundNumber = activity.getIntent().getExtras().getInt("Background");
                        activity.bottomLine = activity.getIntent().getExtras().getInt("BottomLine");

                        // imageBytes stays null when there is no "Bitmap" extra, and step 5 checks
                        // for that before decoding.
                        activity.imageBytes = activity.getIntent().getExtras().getByteArray("Bitmap");
                        activity.recordMicDir = activity.getIntent().getExtras().getString("RecordMicDir");

                        activity.alarmTime = activity.getIntent().getExtras().getString("AlarmTime");
                        activity.alarmWeek = activity.getIntent().getExtras().getString("AlarmWeek");

                        logText = "取得資料";
                    } else {
                        // A new note seeds only backgroundNumber, the "Background" value. Every
                        // other field keeps whatever value it already had.
                        activity.backgroundNumber = PatellaColors.getInstance(activity.getApplicationContext()).pagePatella();
                        logText = "初始化";
                    }

                    // These channels only feed the log below. For 0xFF3366CC the masks and shifts
                    // give red 51, green 102 and blue 204; the alpha byte is dropped.
                    int red = (activity.contentColor & 0xff0000) >> 16;
                    int green = (activity.contentColor & 0x00ff00) >> 8;
                    int blue = (activity.contentColor & 0x0000ff);

//确认限制值
                    if (activity.textSize < activity.getResources().getDimension(R.dimen.sp_10)) {
                        activity.textSize = activity.getResources().getDimension(R.dimen.sp_10);
                    }
                    if (activity.textSize > activity.getResources().getDimension(R.dimen.sp_48)) {
                        activity.textSize = activity.getResources().getDimension(R.dimen.sp_48);
                    }

//2.设定大小并记录初始值//a.打印参数
                    activity.contentEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.textSize);

                    // These copies are the baseline that the closing step compares against to
                    // decide whether the note changed. They are taken after clamping, so a clamped
                    // size alone doesn't count as an edit.
                    activity.defaultTitle = activity.noteTitle;
                    activity.defaultContent = activity.noteContent;

                    activity.defaultTextSize = activity.textSize;
                    activity.defaultColor = activity.contentColor;

                    activity.defaultStarTag = activity.starTag;
                    // The backgroundNumber snapshot is taken after the new-note seed above, so the
                    // palette value a new note starts with isn't counted as an edit.
                    activity.defaultBackground = activity.backgroundNumber;
                    activity.defaultBottomLine = activity.bottomLine;

                    activity.defaultAlarmTime = activity.alarmTime;
                    activity.defaultAlarmWeek = activity.alarmWeek;


                    // The RGB lines in the log are the channels split from contentColor above.
                    // imageBytes prints as an array reference, not as its contents.
                    String textParams1 =
                            logText + " ，模式Mode: " + activity.editMode +
                            " \nId:" + activity.noteId +
                            "\nMode:" + activity.editMode +
                            "\nTitle:" + activity.noteTitle +
                            "\nContent:" + activity.noteContent +
                            "\nLastUseTime:" + activity.lastUseTime +
                            "\nTitleTextSize:" + activity.titleEdit.getTextSize() +
                            "\nContentTextSize:" + activity.textSize +
                            "\nTextSizeR:" + red +
                            "\nTextSizeG:" + green +
                            "\nTextSizeB:" + blue +
                            "\nStartTag:" + activity.starTag +
                            "\nContent_Color:" + activity.contentColor +
                            "\nBackground_Number:" + activity.backgroundNumber +
                            "\nBottomLine:" + activity.bottomLine +
                            "\nBitmap:" + activity.imageBytes +
                            "\nRecordMicDir:";
                    String textParams2 = activity.recordMicDir + "\n";
                    String textParams = textParams1 + textParams2;
                    Log.i(activity.logTag, textParams);
                    // The bar counts pixels above minSize, so the int cast truncates a fractional
                    // offset, e.g. 26.25 becomes 26.
                    activity.textSizeTool.sizeBar.setProgress((int) (activity.textSize - activity.textSizeTool.minSize));
                    // The board's size is set from the clamped textSize, the same pixel value the
                    // content field uses.
                    activity.drawingBoard.setSize(activity.textSize);
                    Log.i(activity.logTag, "ini_getData");
                }
                break;
            case 2:
                {
//依模式设定工具图片
                    switch (activity.editMode) {
                        case 0:
                            activity.toolScrollview.setImgRes(new int[]{
                                    R.drawable.tool_pen,
                                    R.drawable.tool_textsize,
                                    R.drawable.tool_color,
                                    R.drawable.tool_style,
                                    R.drawable.tool_share,
                                    R.drawable.tool_line_off,
                                    R.drawable.tool_alarm
                            });
                            break;
                        case 1:
                            activity.toolScrollview.setImgRes(new int[]{
                                    R.drawable.tool_pen,
                                    R.drawable.tool_eraser,
                                    R.drawable.tool_textsize,
                                    R.drawable.tool_color,
                                    R.drawable.tool_style,
                                    R.drawable.tool_share,
                                    R.drawable.tool_alarm
                            });
                            break;
                        // The recording mode offers only style, share and alarm, so its positions
                        // 0 to 2 mean those three.
                        case 2:
                            activity.toolScrollview.setImgRes(new int[]{
                                    R.drawable.tool_style,
                                    R.drawable.tool_share,
                                    R.drawable.tool_alarm
                            });
                            break;
                        default:
                            break;
                    }
                    Log.i(activity.logTag, "ini_Tool");
                }
                break;
            case 3:
                {
//3.设定监听
                    activity.adView.setAdListener(new PageRunnable(0, this));
                    // The back image, the favorite image and the container share PageClickListener
                    // and are told apart by the index 0, 1 or 2.
                    activity.imageLeft.setOnClickListener(new PageClickListener(this,0));

                    activity.imageRight.setOnClickListener(new PageClickListener(this,1));
                    activity.toolContainer.setOnClickListener(new PageClickListener(this,2));

                    // The storage and style windows each get their own EditPageImageListener
                    // whatever the mode, so their taps go through the same position switch as the
                    // mode 1 strip.
                    activity.storageWindow.listener = new EditPageImageListener(this);

                    // The text size tool reports to a RecordActionListener and the color picker to
                    // an EditPageToolListener in every mode.
                    activity.textSizeTool.sizeListener = new RecordActionListener(this);
                    activity.colorPickerTool.colorListener = new EditPageToolListener(this);
                    activity.styleWindow.listener = new EditPageImageListener(this);
                    // The strip's listener must match the icon set chosen in step 2; for any other
                    // mode no touch listener is set.
                    switch (activity.editMode) {
                        case 0:
                            activity.toolScrollview.touchListener = new EditPageToolListener(this);
                            break;
                        case 1:
                            activity.toolScrollview.touchListener = new EditPageImageListener(this);
                            break;
                        case 2:
                            activity.toolScrollview.touchListener = new RecordActionListener(this);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 4:
                // A purchase recorded in AppSettings skips loading; otherwise an ad request is
                // built and passed to the ad view.
                if (AppSettings.getInstance(activity.getApplicationContext()).buyStatus) {
                    EditData_Page_Activity.updateAdVisibility(activity);
                } else {
                    AdRequestConfig adRequestConfig = new AdRequestConfig(19);
                    AdLoadRequest adLoadRequest = new AdLoadRequest(adRequestConfig);
                    activity.adView.a(adLoadRequest);
                }
                break;
            case 5:
                {
//1.恢复参数//a.用Mode进行判断
                    switch (activity.editMode) {
                        case 0:
                            activity.contentEdit.setVisibility(View.VISIBLE);
                            activity.drawingBoard.setVisibility(View.GONE);
                            activity.recordMicWindow.setVisibility(View.GONE);
                            break;
                        case 1:
                            activity.contentEdit.setVisibility(View.GONE);
                            activity.drawingBoard.setVisibility(View.VISIBLE);
                            activity.recordMicWindow.setVisibility(View.GONE);
                            // Decoding is posted to the board's message queue, so it runs later
                            // rather than inside this step. With no stored bytes, setBitmap isn't
                            // called.
                            activity.drawingBoard.post(()
                                            -> {
                                        if (activity.imageBytes != null) activity.drawingBoard.setBitmap(BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length));
                                    }
                            );
                            break;
                        case 2:
                            activity.contentEdit.setVisibility(View.GONE);
                            activity.drawingBoard.setVisibility(View.GONE);
                            activity.recordMicWindow.setVisibility(View.VISIBLE);
                            // An empty recordMicDir, which the closing step stores when no
                            // recording is kept, leaves the record window's file name unset.
                            if (!activity.recordMicDir.equals("")) {
                                activity.recordMicWindow.setFileName(activity.recordMicDir);
                            }
                            break;
                        default:
                            break;
                    }

                    // The alarm window is restored only for a non-empty alarm time. The time is
                    // applied before the week display is updated.
                    if ((activity.alarmTime != null) && !activity.alarmTime.equals("")) {
                        //恢复提醒时间
                        activity.alarmWindow.setStartStatus(true);
                        activity.alarmWindow.time = activity.alarmTime;
                        activity.alarmWindow.applyTime();
                        activity.alarmWindow.week = activity.alarmWeek;
                        activity.alarmWindow.updateWeekDisplay();
                    }

                    // With patellaNumberSync set, colors come from the page's palette
                    // (pagePatella()) instead of the note's own backgroundNumber.
                    if (AppSettings.getInstance(activity.getApplicationContext()).patellaNumberSync) {
                        activity.toolbarLayout.setBackgroundColor(PatellaColors.getInstance(activity.getApplicationContext()).toolbarColor(PatellaColors.getInstance(activity.getApplicationContext()).pagePatella()));
                        activity.contentEdit.setBackgroundColor(PatellaColors.getInstance(activity.getApplicationContext()).contentColor(PatellaColors.getInstance(activity.getApplicationContext()).pagePatella()));

                        // The record window shares the content area's background color in both
                        // branches.
                        activity.recordMicWindow.setBackgroundColor(PatellaColors.getInstance(activity.getApplicationContext()).contentColor(PatellaColors.getInstance(activity.getApplicationContext()).pagePatella()));
                    } else {
                        activity.toolbarLayout.setBackgroundColor(PatellaColors.getInstance(activity.getApplicationContext()).toolbarColor(activity.backgroundNumber));
                        activity.contentEdit.setBackgroundColor(PatellaColors.getInstance(activity.getApplicationContext()).contentColor(activity.backgroundNumber));

                        activity.recordMicWindow.setBackgroundColor(PatellaColors.getInstance(activity.getApplicationContext()).contentColor(activity.backgroundNumber));
                    }

                    // For a new note the synced text color goes into both contentColor and
                    // defaultColor, so it isn't counted as an edit when the page closes.
                    if (AppSettings.getInstance(activity.getApplicationContext()).patellaNumberSync) {
                        activity.titleEdit.setHintTextColor(PatellaColors.getInstance(activity.getApplicationContext()).hintColor(PatellaColors.getInstance(activity.getApplicationContext()).pagePatella()));
                        activity.titleEdit.setTextColor(PatellaColors.getInstance(activity.getApplicationContext()).textColor(PatellaColors.getInstance(activity.getApplicationContext()).pagePatella()));
                        // Only a new note adopts the synced text color, as its starting color. A
                        // loaded note keeps its "TextColor" value.
                        if (!activity.loadData)
                            activity.defaultColor = activity.contentColor = PatellaColors.getInstance(activity.getApplicationContext()).noteTextColor(PatellaColors.getInstance(activity.getApplicationContext()).pagePatella());
                    } else {
                        activity.titleEdit.setHintTextColor(PatellaColors.getInstance(activity.getApplicationContext()).hintColor(activity.backgroundNumber));
                        activity.titleEdit.setTextColor(PatellaColors.getInstance(activity.getApplicationContext()).textColor(activity.backgroundNumber));
                    }

                    // Unlike the colors above, the record window's text color uses
                    // backgroundNumber even when patellaNumberSync is set.
                    activity.recordMicWindow.setTextColor(PatellaColors.getInstance(activity.getApplicationContext()).noteTextColor(activity.backgroundNumber));
                    //恢复文字
                    activity.titleEdit.setText(activity.noteTitle);
                    activity.contentEdit.setText(activity.noteContent);

                    // starTag (the "StartTag" extra) selects one icon when it is 0 and the
                    // other for any other value.
                    if (activity.starTag == 0) {
                        activity.imageRight.setImageResource(R.drawable.star_off);
                    } else {
                        activity.imageRight.setImageResource(R.drawable.star_on);
                    }

                    EditData_Page_Activity.applyContentColor(activity);

                    //完成以上恢复//b.打印Log
                    Log.i(activity.logTag, "ini_UI");
                }
                break;
            default:
                {
//回传资料//a.记录Title、Content、color//b.备份记录装置//c.记录Alarm时间、Week//d.打印资料
                    activity.recordMicWindow.stopRecording();

                    // The title and content are read back from the fields, replacing the values
                    // loaded in step 1.
                    activity.noteTitle = activity.titleEdit.getText().toString();
                    activity.noteContent = activity.contentEdit.getText().toString();

                    // The saved color is rebuilt from the picker's channels, and Color.rgb sets
                    // full alpha; for example, 51, 102, 204 gives 0xFF3366CC.
                    activity.contentColor = Color.rgb(activity.colorPickerTool.red, activity.colorPickerTool.green, activity.colorPickerTool.blue);

                    // Only the drawing mode re-encodes the board. For PNG the quality argument is
                    // ignored, because PNG is lossless.
                    if (activity.editMode == 1) {
                        Bitmap bitmap = activity.drawingBoard.getBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                        activity.imageBytes = stream.toByteArray();
                    }

                    // In recording mode a live file keeps its name. Otherwise old files are
                    // deleted and an empty name is stored, which step 5 later treats as no
                    // recording.
                    if (activity.editMode == 2) {
                        String recordFileName = "";
                        if (activity.recordMicWindow.getFileisAlive()) {
                            recordFileName = activity.recordMicWindow.getFileName();
                        } else {
                            activity.recordMicWindow.deleteOldFiles();
                        }
                        activity.recordMicDir = recordFileName;
                    }

                    // The alarm values always come from the alarm window, whether or not an alarm
                    // was restored.
                    activity.alarmTime = activity.alarmWindow.getTime();
                    activity.alarmWeek = activity.alarmWindow.getWeek();

                    //回传资料
                    activity.getIntent().putExtra("Id", activity.noteId);
                    activity.getIntent().putExtra("Mode", activity.editMode);

                    activity.getIntent().putExtra("Title", activity.noteTitle);
                    activity.getIntent().putExtra("Content", activity.noteContent);

                    activity.getIntent().putExtra("LastUseTime", activity.lastUseTime);

                    // textSize goes back in pixels, the same unit step 1 clamped it in.
                    activity.getIntent().putExtra("TextSize", activity.textSize);
                    activity.getIntent().putExtra("StartTag", activity.starTag);
                    activity.getIntent().putExtra("TextColor", activity.contentColor);

                    activity.getIntent().putExtra("Background", activity.backgroundNumber);
                    activity.getIntent().putExtra("BottomLine", activity.bottomLine);

                    // Outside the drawing mode imageBytes is returned as it came in, because only
                    // that mode replaces it.
                    activity.getIntent().putExtra("Bitmap", activity.imageBytes);
                    // recordMicDir likewise changes only in recording mode.
                    activity.getIntent().putExtra("RecordMicDir", activity.recordMicDir);

                    activity.getIntent().putExtra("AlarmTime", activity.alarmTime);
                    activity.getIntent().putExtra("AlarmWeek", activity.alarmWeek);

                    //打印资料
                    String textParams1 = "回傳資料 " +
                            "\nId:" + activity.noteId +
                            "\nMode:" + activity.editMode +
                            "\nTitle:" + activity.noteTitle +
                            "\nContent:" + activity.noteContent +
                            "\nLastUseTime:" + activity.lastUseTime +
                            "\nTextSize:" + activity.textSize +
                            "\nStartTag:" + activity.starTag +
                            "\nContent_Color:" + activity.contentColor +
                            "\nBackground_Number:" + activity.backgroundNumber +
                            "\nBottomLine:" + activity.bottomLine +
                            "\nBitmap:" + activity.imageBytes +
                            "\nRecordMicDir:";
                    String textParams2 = activity.recordMicDir + "" +
                            "\nAlarmTime:" + activity.alarmTime +
                            "\nAlarmWeek:" + activity.alarmWeek + "\n";
                    String textParams = textParams1 + textParams2;
                    Log.i(activity.logTag, textParams);

                    // 有修改时才设定回传结果
                    if (activity.noteTitle.equals(activity.defaultTitle) &&
                            activity.noteContent.equals(activity.defaultContent) &&
                            activity.textSize == activity.defaultTextSize &&
                            activity.contentColor == activity.defaultColor &&
                            activity.backgroundNumber == activity.defaultBackground &&
                            activity.bottomLine == activity.defaultBottomLine &&
                            activity.alarmTime.equals(activity.defaultAlarmTime) &&
                            activity.alarmWeek.equals(activity.defaultAlarmWeek) &&
                            activity.starTag == activity.defaultStarTag &&
                            !(activity.drawingBoard.getRevise()) &&
                            !(activity.recordMicWindow.getRevise())) {
                    } else {
                        // Reached when any compared field differs from its step 1 snapshot, or
                        // when the board or the recorder reports a revision; lastUseTime and
                        // imageBytes aren't compared. Code 2 marks an edited loaded note and 1 a
                        // new note. When nothing changed, setResult is never called, so the caller
                        // gets the default RESULT_CANCELED.
                        if (activity.loadData) {
                            activity.setResult(2, activity.getIntent());
                        } else {
                            activity.setResult(1, activity.getIntent());
                        }
                    }

                    // The page finishes whether or not a result was set.
                    activity.finish();
                }
                break;
        }
    }
}
