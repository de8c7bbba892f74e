/*
 * Draws a single stroked horizontal line across the lower part of the view, revealed by a value
 * animator, and pulses the view's scale on touch. buildPaths runs at construction and on every
 * size change. Each run makes the shrink, grow and draw animators, a fresh Paint and the stroke
 * geometry in paths, with one PathMeasure and one empty animated Path per stroke, then starts the
 * draw animation. onDraw strokes animatedPaths rather than paths, and it draws nothing until
 * setColor has been called. The touch handler plays the pulse through shrinkAnimator and
 * growAnimator, and cancelled records whether the gesture ended in a cancel.
 */
package pgws.project.notebook.View;

import app.async.LayoutMath;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import anim.PathAnimationListener;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import listener.AnimatorEndListener;

import pgws.project.notebook.R;

public class mImage extends AppCompatImageView {
    //畫筆
    public Paint paint;

    //描邊線條
    public final ArrayList<PathMeasure> pathMeasures = new ArrayList<>();
    /**
     * paths holds the finished geometry, and pathMeasures and animatedPaths are filled in the same
     * loop, so index i in all three lists refers to the same stroke.
     */
    public final ArrayList<Path> paths = new ArrayList<>();

    public final ArrayList<Path> animatedPaths = new ArrayList<>();
    /**
     * onSizeChanged sets this false before rebuilding, and buildPaths sets it true only at its
     * end; onDraw checks it.
     */
    public boolean pathsReady = false;

    public ValueAnimator drawAnimator;
    public final int drawDuration = 1500;
    /**
     * Stroke width as a fraction of the view's shorter side: a 100 px side gives a 9.2 px stroke.
     */
    public final float strokeRatio = 0.092F;
    /**
     * Field initializers run after the superclass constructor, so getContext already returns the
     * view's context here.
     */
    public final Context colorResolver = getContext();
    /**
     * Shrink and grow each get half of this, 80 ms apiece.
     */
    public final int pulseDuration = 160;

    public ObjectAnimator shrinkAnimator;
    public ObjectAnimator growAnimator;
    public boolean cancelled = false;
    public boolean colorSet=false;
    public mImage(Context context) {
        super(context);
        buildPaths();
    }

    public mImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        buildPaths();
    }

    public int viewWidth = 0;
    public int viewHeight = 0;

    /**
     * Runs from each constructor with size 0 and again from onSizeChanged. Each call makes new
     * animators and a new Paint, in TitleColor until setColor has set a colour, which it keeps.
     */
    public final void buildPaths() {
        PropertyValuesHolder scaleXDown = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f);
        PropertyValuesHolder scaleYDown = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f);
        shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(this, scaleXDown, scaleYDown);
        shrinkAnimator.setDuration(pulseDuration / 2);
        shrinkAnimator.setRepeatCount(0);

        PropertyValuesHolder scaleXUp = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1f);
        PropertyValuesHolder scaleYUp = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f);
        growAnimator = ObjectAnimator.ofPropertyValuesHolder(this, scaleXUp, scaleYUp);
        growAnimator.setDuration(pulseDuration / 2);
        growAnimator.setRepeatCount(0);

        shrinkAnimator.addListener(new AnimatorEndListener(0, this));
        growAnimator.addListener(new AnimatorEndListener(1, this));

        // paint is read only when colorSet is true, and only setColor sets colorSet, after a Paint
        // exists, so the first call from a constructor never touches a null paint; a colour from
        // setColor survives every rebuild.
        int color = colorSet ? paint.getColor() : ContextCompat.getColor(colorResolver, R.color.TitleColor);
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Clearing all three lists keeps them from growing across rebuilds and keeps their indexes
        // aligned.
        paths.clear();
        animatedPaths.clear();
        pathMeasures.clear();
        new Path();

        // insetY starts equal to insetX, so the box is square, at 90% of the width before
        // clamping.
        int insetX = (int) (viewWidth * 0.90f);
        int insetY = (int) (insetX * 1.00f);
        float strokeWidth=0;

        if (viewWidth <= viewHeight) {
            strokeWidth = viewWidth*strokeRatio;
            paint.setStrokeWidth(strokeWidth);
        } else {
            strokeWidth = viewHeight*strokeRatio;
            paint.setStrokeWidth(strokeWidth);
        }
        if (insetX > viewWidth) {
            insetX = (int) (viewWidth * 1.00f);
            insetY = (int) (viewWidth * 1.00f);
        }
        // Example for 200 x 100: insetX = insetY = 180, which exceeds 100, so both become 100, and
        // the stroke is 100 * 0.092 = 9.2.
        if (insetY > viewHeight) {
            insetX = (int) (viewHeight * 1.00f);
            insetY = (int) (viewHeight * 1.00f);
        }

        // (viewWidth - insetX) / 2 is integer division done before the stroke width is added.
        // Moving each edge in by the stroke width keeps the thick stroke inside the box; in the
        // 200 x 100 example, left = 50 + 9.2 = 59.2 and top = 0 + 9.2 = 9.2.
        final float left = ( viewWidth - insetX) / 2 + paint.getStrokeWidth();
        float top = ( viewHeight - insetY) / 2 + paint.getStrokeWidth();
        float right = LayoutMath.farEdge(viewWidth, insetX,2,insetX) - paint.getStrokeWidth();
        float bottom = LayoutMath.farEdge(viewHeight, insetY,2,insetY) - paint.getStrokeWidth();

        final RectF rect = new RectF(left, top, right, bottom);

        //-1.0f為移動到; -2.0f為上二次貝塞爾; -3.0f為右二次貝塞爾
        final float[][] percentPath = {
                {0.20f, 0.90f, -1.0f},
                {0.80f, 0.90f, 0.0f},
        };

        final Path coloredPath = new Path();
        // Points below are fractions of w and h, centred in the view by (viewWidth - w) / 2 rather
        // than by rect.left.
        final float w = rect.right - rect.left;
        final float h = rect.bottom - rect.top;

        float posX;
        float posY;
        float controlX;
        float controlY;

        paint.clearShadowLayer();

        // For code -2 the control point takes the new x and the previous row's y; for -3 it takes
        // the previous x and the new y, so neither can be the first row. Any other code draws a
        // straight line. The current rows move to (20%, 90%) and then line to (80%, 90%), which is
        // one horizontal line.
        for (int i = 0; i < percentPath.length; i++) {
            if (percentPath[i][2] == -1.0f) {
                posX=percentPath[i][0];
                posY=percentPath[i][1];
                coloredPath.moveTo(
                        (viewWidth-w)/2.0f+w*(posX),
                        (viewHeight-h)/2.0f+h*(posY));
            } else if (percentPath[i][2] == -2.0f) {
                posX=percentPath[i][0];
                posY=percentPath[i][1];
                controlX=percentPath[i-1][0];
                controlY=percentPath[i-1][1];
                coloredPath.quadTo(
                        //第一個點為控制點, 第二個點為終點;
                        (viewWidth-w)/2.0f+w*(posX),
                        (viewHeight-h)/2.0f+h*(controlY),
                        (viewWidth-w)/2.0f+w*(posX),
                        (viewHeight-h)/2.0f+h*(posY)
                );
            } else if (percentPath[i][2] == -3.0f) {
                posX=percentPath[i][0];
                posY=percentPath[i][1];
                controlX=percentPath[i-1][0];
                controlY=percentPath[i-1][1];
                coloredPath.quadTo(
                        //第一個點為控制點, 第二個點為終點;
                        (viewWidth-w)/2.0f+w*(controlX),
                        (viewHeight-h)/2.0f+h*(posY),
                        (viewWidth-w)/2.0f+w*(posX),
                        (viewHeight-h)/2.0f+h*(posY)
                );
            } else {
                posX=percentPath[i][0];
                posY=percentPath[i][1];
                coloredPath.lineTo(
                        (viewWidth-w)/2.0f+w*(posX),
                        (viewHeight-h)/2.0f+h*(posY));
            }
        }
        paths.add(coloredPath);
        for (int i = 0; i < paths.size(); i++) {

            Path path = paths.get(i);
            // forceClosed is false, so the open line is measured along its own length only.
            PathMeasure pathMeasure = new PathMeasure(path, false);

            pathMeasures.add(pathMeasure);
            animatedPaths.add(new Path());
        }

        // The animator runs from 0 to 1 over drawDuration and is handed to PathAnimationListener
        // with this view; starting it here replays the reveal after every rebuild.
        drawAnimator = ValueAnimator.ofFloat(0f, 1f);

        drawAnimator.addUpdateListener(new PathAnimationListener(6, this));

        drawAnimator.addListener(new AnimatorEndListener(2, this));

        drawAnimator.setRepeatCount(0);
        drawAnimator.setDuration(drawDuration);
        drawAnimator.start();

        pathsReady = true;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both flags are needed: nothing is drawn before a size-driven rebuild or before setColor.
        if (pathsReady && colorSet) {
            // 畫筆邊
            for (int i = 0; i < animatedPaths.size(); i++) {
                canvas.drawPath(animatedPaths.get(i), paint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pathsReady = false;
        viewWidth = w;
        viewHeight = h;
        buildPaths();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true on every action keeps the later UP and CANCEL events of the gesture
        // coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                shrinkAnimator.start();
                break;
            case MotionEvent.ACTION_UP:
                cancelled = false;
                performClick();
                // While the 80 ms shrink is still running on UP, grow is not started here.
                if (!shrinkAnimator.isRunning())
                    growAnimator.start();
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelled = true;
                // On cancel the shrink is paused if running, and grow always starts to restore the
                // scale.
                if (shrinkAnimator.isRunning())
                    shrinkAnimator.pause();
                growAnimator.start();
                break;
        }
        return true;
    }

    /**
     * Marks the colour as chosen, which lets onDraw draw and lets buildPaths carry the colour into
     * each new Paint.
     */
    public void setColor(int setColor) {
        colorSet=true;
        paint.setColor(setColor);
        invalidate();
    }
}
