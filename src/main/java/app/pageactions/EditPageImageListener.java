/*
 * Handles taps on the drawing-mode tool strip. It also serves as the listener for the storage and
 * style windows. When the strip reports its icon views, it stores the pen, eraser and color
 * preview views on the activity and queues their first drawing. A tap switches the board between
 * pen and eraser, opens a tool window, or shares the drawing. Tap positions follow the mode 1 icon
 * order set by EditPageInitTask: pen, eraser, text size, color, style, share, alarm. Sharing
 * writes the board's bitmap to a PNG in the app's external data folder and passes a content URI to
 * another app.
 */
package app.pageactions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.notebook.ui.ScrollviewListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pgws.project.notebook.View.mImage;
import pgws.project.notebook.R;

final public class EditPageImageListener implements ScrollviewListener {
    public final EditPageInitTask task;

    @Override
    public void onCleared() {
    }

    public EditPageImageListener(EditPageInitTask task) {
        this.task = task;
    }

    @Override
    public final void onListReady(ArrayList newList) {
        // Indices 0, 1 and 3 are the pen, eraser and color views in the mode 1 icon order; index
        // 2, the text size icon, isn't stored. Posting defers the icon and color updates to each
        // view's message queue.
        task.activity.penImage = (mImage) newList.get(0);
        task.activity.penImage.post(new EditPageImageRunnable(this, 0));

        task.activity.eraserImage = (mImage) newList.get(1);

        task.activity.colorPreviewImage = (mImage) newList.get(3);
        task.activity.colorPreviewImage.post(new EditPageImageRunnable(this, 1));
    }

    @Override
    public final void onItemClicked(int itemPosition, mImage currentImg) {
        // Runs for every position, including ones that do nothing.
        task.activity.hideKeyboard();

        switch (itemPosition) {
            case 0:
                task.activity.drawingBoard.usePen();
                // The null checks cover a tap that comes before onListReady has stored the icon
                // views. The pen and eraser icons are swapped so that only the chosen tool shows
                // as active.
                if (task.activity.penImage != null) task.activity.penImage.setImageResource(R.drawable.tool_pen_active);
                if (task.activity.eraserImage != null) task.activity.eraserImage.setImageResource(R.drawable.tool_eraser);
                break;
            case 1:
                task.activity.drawingBoard.useEraser();
                if (task.activity.penImage != null) task.activity.penImage.setImageResource(R.drawable.tool_pen);
                if (task.activity.eraserImage != null) task.activity.eraserImage.setImageResource(R.drawable.tool_eraser_active);
                break;
            case 2:
                task.activity.textSizeTool.setStatus(true);
                break;
            case 3:
                task.activity.colorPickerTool.setStatus(true);
                break;
            case 6:
                task.activity.alarmWindow.setStatus(true);
                break;
            case 4:
                task.activity.styleWindow.setStatus(true);
                break;
            case 5:
                Bitmap bitmap = task.activity.drawingBoard.getBitmap2();
//儲存圖片
                String FOLDER = "Files";
                String FILENAME = "picture.png";

//初始化目录
                String error;
                File directoryPath = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + task.activity.getApplicationContext().getPackageName() + "/" + FOLDER);
                // An existing folder is used as it is. If the folder is missing and mkdirs fails,
                // the null path leads to the logged error below and nothing is written.
                if (!directoryPath.exists() && !directoryPath.mkdirs()) {
                    directoryPath = null;
                }

//档名固定，格式化时间的结果不使用
                String mFileName = "";
                if (directoryPath != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_HHmm");
                    mFileName = sdf.format(new Date());
                    mFileName = directoryPath.getPath() + File.separator + FILENAME;
                    directoryPath = new File(mFileName);
                    error = null;
                } else {
                    error = "Error creating media file, check storage permissions: ";
                }

//判断并取得成果存档
                if (directoryPath == null) {
                    Log.i("picture", error);
                } else {
                    try {
                        // The name is fixed, so each share overwrites the previous picture.png in
                        // that folder.
                        FileOutputStream out = new FileOutputStream(directoryPath);
                        // A write failure is logged and nothing is shared.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                        out.close();
                        Log.i("picture", "成功Bitmap");
                    } catch (FileNotFoundException e) {
                        Log.i("picture", "File not found: " + e.getMessage());
                        break;
                    } catch (IOException e) {
                        Log.i("picture", "Error accessing file: " + e.getMessage());
                        break;
                    }

//取得路径
                    String path = directoryPath.getPath();

                    Log.i("picture", "路徑:" + path);
                    try {
                        File file = new File(path);
                        // Shared through the app's FileProvider, since a file: URI can't leave the app.
                        Uri uri = FileProvider.getUriForFile(task.activity, task.activity.getPackageName() + ".fileprovider", file);
                        // The subject defaults to the fixed name. A non-empty title replaces it,
                        // e.g. a title of "Trip" gives "Trip.png".
                        String subject = "picture.png";
                        String sTitle = task.activity.titleEdit.getText().toString();
                        if (!sTitle.equals(""))
                            subject = sTitle + ".png";

                        Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content
                        // URI, and FLAG_ACTIVITY_NEW_TASK starts it in a task of its own.
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        myIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                        myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                        myIntent.setType("image/png");
                        task.activity.startActivity(myIntent);
                        Log.i("picture", "傳送啟動:");
                    } catch (Exception e) {
                        Log.i("picture", "傳送啟動失敗:" + e);
                    }
                }
                break;
            default:
                break;
        }
    }
}
