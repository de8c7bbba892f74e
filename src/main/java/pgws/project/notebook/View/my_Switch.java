/*
 * Draws a toggle switch as an outlined rounded track, a filled track and a white circular thumb,
 * painted in that order. initPaints builds the three paints and paths from the current size and
 * places the thumb at the end that matches checked. It also replaces toggleAnimator with a 0-to-1
 * animator handed to PathAnimationListener and ViewAnimatorListener. initPaints runs at
 * construction and on each size change. A touch-down flips checked through setStatus, which plays
 * toggleAnimator forward or reverses it.
 */
package pgws.project.notebook.View;

import app.async.LayoutMath;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import listener.ViewAnimatorListener;

import f.Interpolation;

import anim.PathAnimationListener;

import listener.SwitchChangeListener;

public class my_Switch extends View {
    //畫筆
    public Paint strokePaint;
    public Paint trackPaint;
    public Paint thumbPaint;
    // 顏色設定
    public final int strokeColor = Color.argb(50, 70, 70, 70);
    /**
     * trackColor is read only when initPaints makes trackPaint, so changing it takes effect on the
     * next rebuild.
     */
    public int trackColor = Color.argb(100, 100, 100, 100);
    public final int thumbColor = Color.rgb(255, 255, 255);
    //路徑
    public Path strokePath;
    public Path trackPath;
    public Path thumbPath;

    public ValueAnimator toggleAnimator;

    public SwitchChangeListener stateListener;
    public final int animDuration=300;
    public boolean checked=false;
    /**
     * Cleared in onSizeChanged and set at the end of initPaints; onDraw draws only when it is
     * true.
     */
    public boolean ready=false;
    public final boolean rounded=true;
    public int viewWidth=0;
    public int viewHeight=0;
    public my_Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }
    public final void initPaints() {
        // Stroke Paint
        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // 設置平滑處理
        strokePaint.setAntiAlias(true);
        // 圖形結合類型
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // 畫筆結合點
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // Track Paint
        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        // Fill Paint
        trackPaint.setStyle(Paint.Style.FILL);
        // 設置平滑處理
        trackPaint.setAntiAlias(true);
        // 圖形結合類型
        trackPaint.setStrokeJoin(Paint.Join.ROUND);
        // 畫筆結合點
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        // Thumb Paint
        thumbPaint = new Paint();
        thumbPaint.setColor(thumbColor);
        // Fill Paint
        thumbPaint.setStyle(Paint.Style.FILL);
        // 設置平滑處理
        thumbPaint.setAntiAlias(true);
        // 圖形結合類型
        thumbPaint.setStrokeJoin(Paint.Join.ROUND);
        // 畫筆結合點
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);

        //路徑
        strokePath = new Path();
        trackPath=new Path();
        // Both paths get the same rounded rectangle, but each call sets its own paint's stroke
        // width. The rect from the stroke call becomes trackBounds, which the thumb is measured
        // against.
        trackBounds=buildTrackBounds(strokePaint,strokePath);
        buildTrackBounds(trackPaint,trackPath);

    // 計算 Thumb 位置的 Path
        thumbPath=new Path();
        // The thumb starts at the end of its travel that matches checked, halfway down the track.
        float [] startFractions = {checked ? 1f : 0f, 0.5f};
        thumbPath = buildThumbPath(trackBounds,startFractions);

        //動畫
        if (toggleAnimator != null) toggleAnimator.cancel();
        // The previous animator is cancelled first, so one built for the old size stops before the
        // new one takes over.
        toggleAnimator = ValueAnimator.ofFloat(0f, 1f);
        toggleAnimator.addUpdateListener(new PathAnimationListener(7, this));
        toggleAnimator.addListener(new ViewAnimatorListener(17,this));
        toggleAnimator.setRepeatCount(0);
        toggleAnimator.setDuration(animDuration);
        ready=true;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(ready){
            // 畫筆邊
            canvas.drawPath(strokePath,strokePaint);
            // The order matters: the fill covers the inner half of the outline, and the thumb sits
            // on top of both.
            canvas.drawPath(trackPath,trackPaint);
            canvas.drawPath(thumbPath,thumbPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ready=false;
        viewWidth = w;
        viewHeight = h;
        initPaints();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN toggles, so each gesture flips the switch once.
        if(event.getAction()==MotionEvent.ACTION_DOWN) {
            setStatus(!checked);
        }
        return super.onTouchEvent(event);
    }

    public final RectF buildTrackBounds(Paint paint,Path path){
        // Example for 200 x 80: insetX = 180, insetY = 72, stroke = 80 * 0.05 = 4, left = 10 + 4 =
        // 14, top = 4 + 4 = 8.
        int insetX = (int) (viewWidth * 0.90f);
        int insetY = (int) (viewHeight * 0.90f);
        if (viewWidth <= viewHeight) {
            paint.setStrokeWidth(viewWidth*0.05f);
        } else {
            paint.setStrokeWidth(viewHeight*0.05f);
        }
        final float left = ( viewWidth - insetX) / 2 + paint.getStrokeWidth();
        float top = ( viewHeight - insetY) / 2 + paint.getStrokeWidth();
        float right = LayoutMath.farEdge(viewWidth, insetX,2,insetX) - paint.getStrokeWidth();
        float bottom = LayoutMath.farEdge(viewHeight, insetY,2,insetY) - paint.getStrokeWidth();
        final RectF rect = new RectF(left, top, right, bottom);

        if (rounded) {
            // Both corner radii come from insetX, half the inset width; for the 200 x 80 example
            // that is 90.
            float rx = (float) (insetX * 0.5);
            float ry = (float) (insetX * 0.5);
            path.addRoundRect(rect, rx, ry, Path.Direction.CW);
        }
        return rect;
    }
    public void setStatus(boolean status){
        checked=status;
        // Turning on while the animator is running reverses it; otherwise turning on starts it
        // from 0.
        if(checked){
            if(toggleAnimator.isRunning()){
                toggleAnimator.reverse();
            }else{
                toggleAnimator.start();
            }
        }else{
            // Turning off always reverses. In this method, stateListener is called only on this
            // branch.
            toggleAnimator.reverse();
            if(stateListener!=null){
                stateListener.onStatusChanged(checked);
            }
        }
    }

    public RectF trackBounds;
    public final Path buildThumbPath(RectF bounds, float[] pos) {
        final Path path = new Path();
        float radiusRatio = 0.55f;
        float width=(bounds.right-bounds.left);
        float height=(bounds.bottom-bounds.top);
        // The radius is 55% of the track height, so the thumb's diameter is 110% of that height: a
        // 64 px track gives a 35.2 px radius.
        float thumbRadius=height*radiusRatio;
        float realX=(viewWidth-width)/2;
        // realX centres the track in the view, and courseX is the horizontal travel, with pos[0]
        // running from 0 to 1 along it.
        float courseX=width-thumbRadius;
        float courseAdvanceX=courseX*pos[0]+realX;
        float realY=(viewHeight-height)/2;
        // pos[1] of 0.5 puts the centre at half the track height below its top, the vertical
        // middle.
        float courseY=height*pos[1];
        float courseAdvanceY=courseY+realY;
        float cx=Interpolation.shift(1f, pos[0], thumbRadius,courseAdvanceX);
        float cy=courseAdvanceY;
        float radius=thumbRadius;
        path.addCircle(cx,cy,radius,Path.Direction.CW);
        return path;
    }
}
