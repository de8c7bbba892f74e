/*
 * A finger-drawing surface that keeps an off-screen ARGB bitmap as the lasting picture and draws
 * the current stroke over it. onSizeChanged creates or rescales that bitmap to the view size and
 * wraps it in a Canvas, so touch handling and onDraw depend on a size pass having run first. Each
 * gesture builds one smoothed Path. In pen mode the path is shown live by onDraw and written to
 * the bitmap on lift. In eraser mode it is stamped into the bitmap with a CLEAR paint on every
 * accepted move, and an outline circle follows the finger. currentPaint is switched between
 * penPaint and eraserPaint by usePen and useEraser.
 */
package pgws.project.notebook.EditData_Page.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import tasks.BitmapPostTask;

public class EditData_DrawingBoard extends View {
    public final String tag = "EditData_DrawingBoard";
    public Paint currentPaint;
    public Paint penPaint;
    public Paint eraserPaint;
    public Paint circlePaint;
    public Path circlePath;
    public Bitmap bitmap;
    public Canvas canvas;
    public Path strokePath;
    public Paint bitmapPaint;
    public float lastX, lastY;
    /**
     * Pen width in pixels; the eraser width is derived from it, so setSize also resizes the
     * eraser.
     */
    public float strokeSize = 12.0f;
    public int mode = 0; // 0:画笔，1:橡皮擦
    /**
     * Set true on the first touch-down and never cleared in this class; getRevise reports it.
     */
    public boolean revised = false;

    public EditData_DrawingBoard(Context context, AttributeSet set) {
        super(context, set);
        strokePath = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        // 当前画笔
        currentPaint = new Paint();
        // Until usePen or useEraser runs, currentPaint is a separate Paint with the same pen
        // settings, which is why setSize and setColor write to it directly.
        currentPaint.setStrokeWidth(12.0f);
        currentPaint.setColor(Color.BLACK);
        currentPaint.setStyle(Paint.Style.STROKE);//空心样式
        currentPaint.setAntiAlias(true);
        currentPaint.setDither(true);
        currentPaint.setStrokeJoin(Paint.Join.ROUND);
        currentPaint.setStrokeCap(Paint.Cap.ROUND);
        // 画笔
        penPaint = new Paint();
        penPaint.setStrokeWidth(strokeSize);
        penPaint.setColor(Color.BLACK);
        penPaint.setStyle(Paint.Style.STROKE);//空心样式
        penPaint.setAntiAlias(true);
        penPaint.setDither(true);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        // 橡皮擦
        eraserPaint = new Paint();
        // The CLEAR transfer mode turns the bitmap pixels under a stroke transparent, so this
        // paint's colour has no visible effect.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // With the default 12 px pen this gives 50 + 12 * 4 = 98 px.
        eraserPaint.setStrokeWidth(getEraserSize());
        eraserPaint.setColor(Color.BLACK);
        eraserPaint.setStyle(Paint.Style.STROKE);//空心样式
        eraserPaint.setAntiAlias(true);
        eraserPaint.setDither(true);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);

        // 橡皮擦外框效果
        circlePaint = new Paint();
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(Color.BLACK);
        circlePaint.setStyle(Paint.Style.STROKE);//空心样式
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePath = new Path();
        Log.i(tag, "初始化畫板");
    }

    /**
     * Updates currentPaint and the eraser but not penPaint; penPaint takes strokeSize the next
     * time usePen runs.
     */
    public void setSize(float size) {
        strokeSize = size;
        currentPaint.setStrokeWidth(size);
        eraserPaint.setStrokeWidth(getEraserSize());
    }

    public void setColor(int color) {
        penPaint.setColor(color);
        currentPaint.setColor(color);
    }

    /**
     * Any value other than 0 or 1 changes only mode and leaves currentPaint as it was; then
     * neither onDraw nor a finger lift draws a stroke.
     */
    private void setMode(int newMode) {
        mode = newMode;
        if (newMode == 0) {
            currentPaint = penPaint;
            currentPaint.setStrokeWidth(strokeSize);
            return;
        }
        if (newMode != 1) {
            return;
        }
        currentPaint = eraserPaint;
        currentPaint.setStrokeWidth(getEraserSize());
    }

    public final void usePen() {
        setMode(0);
    }

    public final void useEraser() {
        setMode(1);
    }

    private float getEraserSize() {
        // Example: strokeSize 5 gives a 70 px eraser width and a 35 px outline radius.
        return 50 + strokeSize * 4;
    }

    private float getEraserCircleRadius() {
        return getEraserSize() / 2;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Unlike getBitmap, this enables and returns the view's drawing cache, which is the rendered
     * view rather than the backing bitmap field.
     */
    public Bitmap getBitmap2() {
        setDrawingCacheEnabled(true);
        this.invalidate();
        return getDrawingCache();
    }

    public boolean getRevise() {
        return revised;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Matrix matrix;
        int bitmapWidth = 0;
        int bitmapHeight = 0;
        // An existing bitmap is stretched to exactly w by h, with width and height scaled
        // independently, so aspect ratio is not kept; 800x600 into 400x400 scales by 0.5 and about
        // 0.667.
        if (bitmap != null) {
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            matrix = new Matrix();
            float scaleWidth = ((float) w) / bitmapWidth;
            float scaleHeight = ((float) h) / bitmapHeight;
            matrix.postScale(scaleWidth, scaleHeight);
            Log.i(tag, "getWidth:" + bitmapWidth + "，getHeight:" + bitmapHeight);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            canvas = new Canvas(bitmap);
        } else {
            // With nothing loaded, drawing starts on a fully transparent bitmap of the view's
            // size.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        Log.i(tag, "w:" + w + "，h:" + h);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // bitmap must already exist from onSizeChanged. The eraser shows only its outline, because
        // its effect is already in the bitmap; the pen's unfinished stroke is drawn on top
        // instead.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        if (mode == 1) {
            canvas.drawPath(circlePath, circlePaint);
        } else if (mode == 0) {
            canvas.drawPath(strokePath, currentPaint);
        }
        Log.i(tag, "畫板刷新");
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下
                revised = true;
                // Drops the previous gesture's path so each stroke starts fresh.
                strokePath.reset();//清空之前的路径
                strokePath.moveTo(x, y);
                lastX = x;
                lastY = y;
                Log.i(tag, "Down x:" + x + "，y:" + y);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - lastX);//触摸偏移了多少
                float dy = Math.abs(y - lastY);//触摸偏移了多少
                // Moves under 4 px on both axes are ignored and lastX/lastY stay put, so small
                // offsets add up until one axis reaches 4.
                if (dx >= 4 || dy >= 4) { // 记录轨迹
                    // The previous point is the control point and the midpoint the end: last
                    // (10,10) and now (20,14) end the segment at (15,12), giving a smooth curve
                    // through the touches.
                    strokePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    if (mode == 1) { // 橡皮擦
                        float radius = getEraserCircleRadius();
                        Path newCirclePath = new Path();
                        newCirclePath.addCircle(x, y, radius, Path.Direction.CW); // 创建橡皮擦圆形轨迹
                        circlePath = newCirclePath;
                        // The whole path so far is written into the bitmap on each accepted move,
                        // so erasing shows while the finger is down; redrawing earlier segments
                        // changes nothing because those pixels are already clear.
                        canvas.drawPath(strokePath, currentPaint);// 画出记录的轨迹
                    }
                    Log.i(tag, "y Move x:" + x + "，y:" + y);
                } else {
                    Log.i(tag, "n Move x:" + x + "，y:" + y);
                }
                break;
            case MotionEvent.ACTION_UP:// 抬起
                // Ends the path at the last accepted point; the lift position itself is only
                // logged.
                strokePath.lineTo(lastX, lastY);
                if (mode == 1) {
                    circlePath.reset();
                } else if (mode == 0) {
                    // Pen strokes reach the bitmap only here, on lift.
                    canvas.drawPath(strokePath, currentPaint);// 画出记录的轨迹
                }
                // Cleared so onDraw draws nothing extra after the lift.
                strokePath.reset();// 清空之前的路径
                Log.i(tag, "Up x:" + x + "，y:" + y);
                break;
        }
        // Every event redraws, even an ignored small move, and returning true keeps the view
        // receiving the rest of the gesture.
        invalidate();
        return true;
    }

    public void setBitmap(Bitmap bitmap) {
        // The bitmap goes to a BitmapPostTask posted to the view's message queue, so it runs later
        // on the UI thread rather than during this call.
        post(new BitmapPostTask(this, 4, bitmap));
    }
}
