/*
 * A View that draws two open outline shapes, scaled into a square that fits the view and drawn
 * with a stroke sized to the smaller side. initShapes rebuilds the paint, the paths and an
 * animator that runs from 0 to 1 once over 1500 ms. It runs in the constructor and again on every
 * size change. paths, measures and animatedPaths are parallel lists, one entry per shape, and
 * onDraw draws only animatedPaths, which the animator's listeners are given access to through this
 * view. setColor changes the color, and the color field keeps it across later rebuilds.
 */
package pgws.project.notebook.Main_Page.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import listener.ViewAnimatorListener;

import app.async.LayoutMath;

import anim.PathAnimationListener;

import java.util.ArrayList;

//繪圖的路線由以下算式決定:(x座標,y座標)->(x+x座標*邊界寬度,y+y座標*邊界長度)
//負值代表為貝茲曲線:-1:不接續路徑,-2:單向路徑,-3:接續路徑(上個節點為主控制點)
//-999:閉合路徑
public class ShowData_Sort3_Img extends View {
    /**
     * Replaced on every initShapes, which copies color into the new paint so a color set earlier
     * survives a resize.
     */
    public Paint paint;
    public ValueAnimator animator;
    public int width = 0;
    public int height = 0;

    /**
     * For example, a 100×80 view gives a stroke width of 80 × 0.092 = 7.36 px.
     */
    public final float strokeRatio = 0.092F;
    /**
     * One PathMeasure for each entry in paths, at the same index.
     */
    public final ArrayList measures = new ArrayList();

    public final ArrayList paths = new ArrayList();
    /**
     * What onDraw actually paints. Each entry starts empty when it is created in initShapes.
     */
    public final ArrayList animatedPaths = new ArrayList();
    /**
     * Cleared on resize and set again at the end of initShapes, so onDraw never draws lists that
     * are being rebuilt.
     */
    public boolean ready = false;
    // 動畫時間
    public final int duration = 1500;
    public int color = Color.GRAY;

    // 建造路徑
    // x座標,y座標,貝塞爾點數值(-1:不接續路徑,-2:單向路徑,-3:接續路徑,-999閉合路徑)
    public final Path buildPath(RectF base, float[][] els) {
        // Each point is a fraction of the base size, placed so the base box is centered in the
        // view.
        Path p = new Path();
        // For example, a view 100 wide with a base 70 wide maps a fraction of 0 to x = 15 and a
        // fraction of 1 to x = 85.
        float baseX = base.right - base.left;
        float baseY = base.bottom - base.top;
        paint.clearShadowLayer();
        for (int j = 0; j < els.length; j++) {
            float x = (width - baseX) / 2.0F + els[j][0] * baseX;
            float y = (height - baseY) / 2.0F + els[j][1] * baseY;
            // Codes -2 and -3 read the previous row els[j-1], so they must never be used for the
            // first point, or the lookup throws ArrayIndexOutOfBoundsException.
            if (els[j][2] == -1.0F)
                p.moveTo(x, y);
            else if (els[j][2] == -2.0F)
                p.quadTo(x,
                        (height - baseY) / 2.0F
                                + els[(j - 1)][1] * baseY,
                        x, y);
            else if (els[j][2] == -3.0F)
                p.quadTo((width - baseX) / 2.0F
                                + els[(j - 1)][0] * baseX, y,
                        x, y);
            else
                p.lineTo(x, y);
            // A -999 point falls through to lineTo above, so a line is drawn to it before the
            // subpath is closed.
            if (els[j][2] == -999.0F)
                p.close();
        }

        return p;
    }

    /**
     * Safe to call more than once. The lists are cleared first, so a rebuild replaces the shapes
     * and does not add to them.
     */
    public final void initShapes() {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paths.clear();
        animatedPaths.clear();
        measures.clear();

        // 求出比例對應的邊界長寬
        int baseWidth = (int) (1.0F * width);
        int baseHeight = (int) (1.0F * baseWidth);
        paint.setStrokeWidth(
                (width <= height ? width : height) * strokeRatio);
        if (baseWidth > width) {
            baseHeight = (int) (1.0F * width);
            baseWidth = width;
        }
        if (baseHeight > height) {
            baseWidth = (int) (1.0F * height);
            baseHeight = height;
        }
        // The left and top edges are pulled in by the stroke width, and so are the far edges, so
        // the thick stroke is not clipped at the bounds.
        RectF base = new RectF(
                (width - baseWidth) / 2 + paint.getStrokeWidth(),
                (height - baseHeight) / 2 + paint.getStrokeWidth(),
                LayoutMath.farEdge(width, baseWidth, 2, baseWidth)
                        - paint.getStrokeWidth(),
                LayoutMath.farEdge(height, baseHeight, 2, baseHeight)
                        - paint.getStrokeWidth());
        // Both shapes start with a move and then draw only straight lines, with no -999 code, so
        // neither is closed.
        float[][] elements_tri = {{0.0F, 0.43F,
                -1.0F}, {0.0F, 1.0F,
                0.0F}, {1.0F, 1.0F,
                0.0F}, {1.0F, 0.43F,
                0.0F}};
        float[][] elements_cloud = {{0.0F, 0.3F,
                -1.0F}, {0.0F, 0.0F,
                0.0F}, {0.4F, 0.0F,
                0.0F}, {0.55F, 0.15F,
                0.0F}, {1.0F, 0.15F,
                0.0F}, {1.0F, 0.3F,
                0.0F}};
        // 建造路徑
        paths.add(buildPath(base, elements_tri));
        paths.add(buildPath(base, elements_cloud));

        // 取得路徑的長度
        for (int j = 0; j < paths.size(); j++) {
            Path p1 = (Path) paths.get(j);
            PathMeasure pm = new PathMeasure(p1, false);
            measures.add(pm);
            animatedPaths.add(new Path());
        }
        // 播放動畫
        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new PathAnimationListener(3, this));
        animator.addListener(new ViewAnimatorListener(13,
                this));
        animator.setRepeatCount(0);
        animator.setDuration(duration);
        animator.start();

        ready = true;
        invalidate();
    }

    /**
     * When the constructor runs, width and height are still 0, so the first shapes are built at
     * zero size. Usable shapes come from onSizeChanged.
     */
    public ShowData_Sort3_Img(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShapes();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws the animated part of each path, and only once ready is set.
        if (ready)
            for (int i = 0; i < animatedPaths.size(); i++)
                canvas.drawPath((Path) animatedPaths.get(i), paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ready is cleared before the sizes change. initShapes sets it again once the new paths
        // and the animator are in place.
        ready = false;
        this.width = w;
        this.height = h;
        initShapes();
    }

    /**
     * paint always exists here, because the constructor has already run initShapes.
     */
    public void setColor(int c) {
        color = c;
        paint.setColor(c);
        invalidate();
    }
}
