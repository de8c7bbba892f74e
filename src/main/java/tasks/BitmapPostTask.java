/*
 * A Runnable carrying one piece of posted work, with view and value cast by kind without checks.
 * For kind 0 it wraps a Callable and stores either its return value or its exception in a
 * TaskResult, so the caller receives one or the other. The two-argument constructor builds exactly
 * that case.
 */
package tasks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import java.util.concurrent.Callable;

import com.google.android.gms.internal.ads.s5_2;

import pgws.project.notebook.EditData_Page.View.EditData_DrawingBoard;
import pgws.project.notebook.View.mBuy_Windows;

import ui.ItemViewHolder;

/**
 * Work posted to a view or an executor, chosen by kind: 0 runs a task's work into its result, 4 puts a loaded picture on the drawing board, 5 keeps a
 * list row's title to one line, 8 gives the buy window its purchase manager.
 */
public final class BitmapPostTask implements Runnable {
    public final Object view;
    public final int kind;
    public final Object value;

    public BitmapPostTask(Object view, int kind, Object value) {
        this.view = view;
        this.kind = kind;
        this.value = value;
    }

    public BitmapPostTask(TaskResult result, Callable work) {
        this(result, 0, work);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    ((TaskResult) view).setResult(((Callable) value).call());
                } catch (Exception e) {
                    ((TaskResult) view).setException(e);
                }
                break;
            case 4: {
                EditData_DrawingBoard board = (EditData_DrawingBoard) view;
                Bitmap picture = (Bitmap) value;
                // A board that is not yet laid out has width or height 0, and createScaledBitmap
                // rejects zero sizes, so the picture then keeps its own size.
                if (board.getWidth() > 0 && board.getHeight() > 0) {
                    picture = Bitmap.createScaledBitmap(picture, board.getWidth(), board.getHeight(), true);
                }
                // A Canvas can draw only into a mutable bitmap, so the board gets a mutable
                // ARGB_8888 copy. The canvas is rebuilt so that later drawing goes to the new
                // bitmap.
                board.bitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
                board.canvas = new Canvas(board.bitmap);
                board.invalidate();
                break;
            }
            case 5: {
                ItemViewHolder holder = (ItemViewHolder) value;
                holder.title.setSingleLine(true);
                holder.title.setEllipsize(TextUtils.TruncateAt.END);
                break;
            }
            // ProductDetailsCallback casts host.j to BillingCallbacks, so the window set as j here
            // must implement it.
            case 8:
                ((mBuy_Windows) view).billingHelper = new s5_2((Activity) value);
                ((mBuy_Windows) view).billingHelper.j = view;
                break;
        }
    }
}
