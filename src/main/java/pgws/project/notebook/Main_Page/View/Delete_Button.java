/*
 * Draws an animated delete icon: a gradient-filled circle with a trash can outlined on top.
 * drawIcon rebuilds everything from the current width and height, filling path, paints,
 * pathMeasures and aniPath in matching order, then starts a fresh 0-to-1 ValueAnimator whose
 * update listener gets this view. onDraw paints aniPath only while isOK is true. The constructor
 * runs drawIcon at size zero, and onSizeChanged runs it again with the real size, which also
 * restarts the animation.
 */
package pgws.project.notebook.Main_Page.View;

import app.async.LayoutMath;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import listener.ViewAnimatorListener;

import anim.PathAnimationListener;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import pgws.project.notebook.R;

public class Delete_Button extends View {
    public int width = ZERO;
    public int height = ZERO;
    private static final int ZERO = 0;
    /**
     * Shrinks the icon box to 90% of the view width before it is fitted into the view.
     */
    private static final float COFF = 0.9f;
    /**
     * Height-to-width ratio of the icon box; 1 keeps it square.
     */
    private final float PARAMETER = 1f;
    /**
     * Stroke width is this fraction of the shorter side, e.g. 0.092 x 100 = 9.2 px for a 200 x 100
     * view.
     */
    public final float STROKERATIO = 0.092f;
    public final ArrayList<Paint> paints = new ArrayList<>();
    public final ArrayList<PathMeasure> pathMeasures = new ArrayList<>();
    public final ArrayList<Path> path = new ArrayList<>();
    public final ArrayList<Path> aniPath = new ArrayList<>();
    private final Path floatingPath = new Path();
    public boolean isOK = false;
    public Paint buttonPaint = new Paint();
    public ValueAnimator valueAnimator;
    /**
     * Animation length in milliseconds.
     */
    public final int paintRate = 1500;
    public final Context colorResolver;

    public Delete_Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorResolver = getContext();
        drawIcon();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Entry i of aniPath, the animated part of path i, is always drawn with entry i of paints.
        // The lists are filled in that same order in drawIcon.
        if (isOK) {
            for (int i = 0; i < aniPath.size(); i++) {
                canvas.drawPath(aniPath.get(i), paints.get(i));
            }
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // isOK drops to false while the lists are rebuilt, and drawIcon sets it back once they are
        // filled.
        isOK = false;
        width = w;
        height = h;
        drawIcon();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }


    public void drawIcon() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setColors(new int[]{
                ContextCompat.getColor(colorResolver, R.color.TitleBackground_Grident_0),
                ContextCompat.getColor(colorResolver, R.color.TitleBackground_Grident_1),
                ContextCompat.getColor(colorResolver, R.color.TitleBackground_Grident_2)
        });
        gradientDrawable.setUseLevel(false);
        gradientDrawable.setGradientCenter(0.8f, 0.8f);


        // The lists are cleared first because drawIcon runs again on each size change; without
        // this, paths built for the old size would pile up and still be drawn.
        path.clear();
        aniPath.clear();
        pathMeasures.clear();
        paints.clear();

        buttonPaint = new Paint();
        buttonPaint.setColor(ContextCompat.getColor(colorResolver, R.color.TitleColor));
        buttonPaint.setStyle(Paint.Style.STROKE);
        buttonPaint.setAntiAlias(true);
        buttonPaint.setStrokeJoin(Paint.Join.ROUND);
        buttonPaint.setStrokeCap(Paint.Cap.ROUND);

        Path mainPath = new Path();
        final int COFFWIDTH = (int) (width * COFF);
        final int COFFHIGH = (int) (COFFWIDTH * PARAMETER);

        float strokeWidth;
        if (width > height) {
            strokeWidth = height * STROKERATIO;
        } else {
            strokeWidth = width * STROKERATIO;
        }
        buttonPaint.setStrokeWidth(strokeWidth);
        int newWidth = COFFWIDTH;
        int newHeight = COFFHIGH;

        // Fits the box inside the view while keeping PARAMETER's ratio. For a 200 x 100 view:
        // COFFWIDTH = COFFHIGH = 180; 180 is not above 200, but 180 is above 100, so the box
        // becomes 100 x 100, with left = 50 and top = 0.
        if (COFFWIDTH > width) {
            newWidth = width;
            newHeight = (int) (width * PARAMETER);

        }
        if (newHeight > height) {
            newWidth = (int) (height * PARAMETER);
            newHeight = height;

        }

        int left = (width - newWidth) / 2;
        int top = (height - newHeight) / 2;
        // Insets the box by one stroke width at the left and top; in the example, left_ = 59.2 and
        // top_ = 9.2. Right and bottom come from LayoutMath.farEdge less the same width.
        float left_ = left + buttonPaint.getStrokeWidth();
        float top_ = top + buttonPaint.getStrokeWidth();
        float right = LayoutMath.farEdge(width, newWidth, 2, newWidth) - buttonPaint.getStrokeWidth();
        float bottom = LayoutMath.farEdge(height, newHeight, 2, newHeight) - buttonPaint.getStrokeWidth();
        RectF rectF = new RectF(left_, top_, right, bottom);

        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // Shaders are set only once the view has a size, so the constructor's pass at 0 x 0 leaves
        // the fill and outline paints without a gradient. The gradient runs down from the view
        // centre to the bottom edge, and CLAMP keeps the first colour above the centre.
        if (width != 0 && height != 0) {
            float centerX = width / 2;
            float centerY = height / 2;
            fillPaint.setShader(new LinearGradient(centerX, centerY, centerX, height,
                    ContextCompat.getColor(colorResolver, R.color.Delete_Button_Graditent_0),
                    ContextCompat.getColor(colorResolver, R.color.Delete_Button_Graditent_1),
                    Shader.TileMode.CLAMP));
        }
        float[] circleCenter = {0.5f, 0.5f};

        Paint ironPaint = new Paint();
        ironPaint.setColor(ContextCompat.getColor(colorResolver, R.color.Delete_Trash_Graditent_0));
        ironPaint.setStyle(Paint.Style.STROKE);
        // Outline width is 4% of the box width, e.g. 3.2 px for an 80 px box.
        ironPaint.setStrokeWidth((float) ((rectF.right - rectF.left) * 0.4 * 0.1));
        ironPaint.setAntiAlias(true);
        ironPaint.setStrokeJoin(Paint.Join.ROUND);
        ironPaint.setStrokeCap(Paint.Cap.ROUND);
        // Each point: x and y as fractions of the icon box, then -1 starts a new stroke,
        // -2 and -3 draw a curve from the previous point, anything else draws a line
        float[][] trashPoints = {{0.2f, 0.2f, -1.0f}, {0.8f, 0.2f, 0.0f}, {0.36f, 0.2f, -1.0f}, {0.36f, 0.09f, 0.0f},
                {0.64f, 0.09f, 0.0f}, {0.64f, 0.2f, 0.0f}, {0.25f, 0.2f, -1.0f}, {0.27f, 0.85f, 0.0f},
                {0.73f, 0.85f, 0.0f}, {0.75f, 0.2f, 0.0f}, {0.5f, 0.32f, -1.0f}, {0.5f, 0.73f, 0.0f},
                {0.38f, 0.32f, -1.0f}, {0.39f, 0.73f, 0.0f}, {0.62f, 0.32f, -1.0f}, {0.61f, 0.73f, 0.0f}};
        if (width != 0 && height != 0) {
            float centerX = width / 2;
            float centerY = height / 2;
            ironPaint.setShader(new LinearGradient(centerX, centerY, centerX, height,
                    ContextCompat.getColor(colorResolver, R.color.Delete_Trash_Graditent_0),
                    ContextCompat.getColor(colorResolver, R.color.Delete_Trash_Graditent_1),
                    Shader.TileMode.CLAMP));
        }

        // 添加外圈
        paints.add(fillPaint);
        float rectWidth = rectF.right - rectF.left;
        float rectHeight = rectF.bottom - rectF.top;
        // The centre always works out to width/2, height/2, since rectWidth/2 + (width -
        // rectWidth)/2 = width/2, so the circle stays centred whatever the box size. Its radius is
        // 0.6 of the box height, so the circle is wider than the box.
        mainPath.addCircle(
                rectWidth * circleCenter[0] + (width - rectWidth) / 2.0f,
                circleCenter[1] * rectHeight + (height - rectHeight) / 2.0f,
                rectHeight * 0.6f,
                Path.Direction.CW
        );
        path.add(mainPath);

        // 添加内框
        paints.add(ironPaint);
        Path ironPath = new Path();
        ironPaint.clearShadowLayer();
        // Each fraction is scaled by the box and shifted so that the box is centred: for rectWidth
        // 80 in a 200 px view, x = 0.2 x 80 + 60 = 76.
        for (int i = 0; i < trashPoints.length; i++) {
            float offsetX = (width - rectWidth) / 2.0f;
            float[] point = trashPoints[i];
            float x = point[0] * rectWidth + offsetX;
            float offsetY = (height - rectHeight) / 2.0f;
            float y = point[1] * rectHeight + offsetY;
            float flag = point[2];
            if (flag == -1.0f) {
                ironPath.moveTo(x, y);
            } else if (flag == -2.0f) {
                float[] previous = trashPoints[i - 1];
                ironPath.quadTo(x, previous[1] * rectHeight + offsetY, x, y);
            } else if (flag == -3.0f) {
                float[] previous = trashPoints[i - 1];
                ironPath.quadTo(previous[0] * rectWidth + offsetX, y, x, y);
            } else {
                ironPath.lineTo(x, y);
            }
        }
        path.add(ironPath);

        // 测量曲线
        for (int i = 0; i < path.size(); i++) {
            Path path_i = path.get(i);
            pathMeasures.add(new PathMeasure(path_i, false));
            aniPath.add(new Path());
        }

        // 动画参数和绘制
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new PathAnimationListener(2, this));
        valueAnimator.addListener(new ViewAnimatorListener(10, this));
        valueAnimator.setRepeatCount(0);
        valueAnimator.setDuration(paintRate);
        valueAnimator.start();
        isOK = true;
        invalidate();
    }
}
