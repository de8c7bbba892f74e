/*
 * Draws one straight, thick, translucent gray stroke across the view at its vertical center. The
 * path is built from a small command table that is scaled to the view's current size, and it is
 * rebuilt in onSizeChanged. onDraw draws nothing until pathReady says a path has been built.
 */
package pgws.project.notebook.View;

import app.async.LayoutMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 置中的水平粗線
 */
public class Line extends View {
    //畫筆
    public Paint paint;

    //繪圖路徑
    public Path path;

    //寬度、高度
    public int viewWidth = 0;
    /**
     * Both stay 0 until the first onSizeChanged, so the path built in the constructor has no real
     * size.
     */
    public int viewHeight = 0;

    //畫筆顏色
    public final int lineColor = Color.argb(25, 50, 50, 50);
    /**
     * Cleared in onSizeChanged and set again at the end of buildPath.
     */
    public boolean pathReady = false;

    public Line(Context context, AttributeSet attrs){
        super(context, attrs);

        // At this point the view is still 0 by 0, so this path has zero size; the visible path is
        // built once onSizeChanged reports the real size.
        buildPath();
    }



    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pathReady){
            canvas.drawPath(path, paint);
        }

    }
    /**
     * Takes a box 90% of the view's size and insets it by a first stroke width to get the drawing
     * area. Each table entry is then placed at a ratio of that area, with the area centered in the
     * view. For an entry with y ratio 0.5, y = (viewHeight - h)/2 + 0.5*h = viewHeight/2, so the
     * line sits on the exact vertical center whatever height LayoutMath returns.
     */
    public final void buildPath(){
        //畫筆設定
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        //繪圖範圍
        int pathWidth = (int) (viewWidth*0.9F);
        int pathHeight = (int) (viewHeight*0.9F);
        // This first width is 5% of the shorter side and is used only to inset the drawing area;
        // it is replaced a few lines later.
        paint.setStrokeWidth((viewWidth> viewHeight ? viewHeight : viewWidth)*0.05F);
        RectF oval = new RectF(
                ((viewWidth -pathWidth)/2)+paint.getStrokeWidth(),
                ((viewHeight-pathHeight)/2)+paint.getStrokeWidth(),
                LayoutMath.farEdge(viewWidth, pathWidth,2, pathWidth)-paint.getStrokeWidth(),
                LayoutMath.farEdge(viewHeight,pathHeight,2,pathHeight)-paint.getStrokeWidth());
        //路徑參數陣列(x座標,y座標,指令)
        float[][] ovalRatio = {
                {0f,0.5f,-1},//第一個是moveto(-1)
                {1f,0.5f,0},//第二個是lineto(0)

        };
        Path pathTemp = new Path();
        //路徑範圍(縮減為比例方便處理)
        float pathTempWidth = oval.right-oval.left;
        float pathTempHeight = oval.bottom-oval.top;
        // The final stroke is 80% of the drawing area's height, which is what makes the line
        // thick.
        paint.setStrokeWidth((float) (pathTempHeight*0.8));
        //執行繪圖
        for(int index=0;index<ovalRatio.length;index++){
            // Both start offsets center the drawing area in the view, so ratio 0 and ratio 1 are
            // equally far from the center.
            float pathTempStartPointLeft = (viewWidth -pathTempWidth)/2;
            float pathTempStartPointX = pathTempWidth*ovalRatio[index][0]+pathTempStartPointLeft;

            float pathTempStartPointTop = (viewHeight-pathTempHeight)/2;
            float pathTempStartPointY = pathTempHeight*ovalRatio[index][1]+pathTempStartPointTop;
            //指令判斷
            switch ((int) ovalRatio[index][2]) {
                //往某點畫直線
                case 0:
                    pathTemp.lineTo(pathTempStartPointX,pathTempStartPointY);
                    break;
                //直接移到某點
                case -1:
                    pathTemp.moveTo(pathTempStartPointX,pathTempStartPointY);
                    break;
                default:
                    //往某點畫弧形
                    if (ovalRatio[index][2]==-3){
                        // The control point takes the previous entry's x ratio at the current y,
                        // so a -3 entry cannot be first in the table; at index 0 the lookup would
                        // go out of the array's bounds.
                        float startPointData = ovalRatio[index-1][0];
                        pathTemp.quadTo(startPointData*pathTempWidth+pathTempStartPointLeft,
                                pathTempStartPointY,
                                pathTempStartPointX,
                                pathTempStartPointY);
                    }
                    //往某點畫弧形
                    else if (ovalRatio[index][2]==-2){
                        // The control point takes the previous entry's y ratio at the current x,
                        // so like -3 this command needs an entry before it.
                        float startPointData = ovalRatio[index-1][1];
                        pathTemp.quadTo(pathTempStartPointX,
                                pathTempStartPointTop+pathTempHeight*startPointData,
                                pathTempStartPointX,
                                pathTempStartPointY);
                    }
                    //其他指令畫直線
                    else {
                        pathTemp.lineTo(pathTempStartPointX,pathTempStartPointY);
                    }
            }
        }
        // The new path is assigned before pathReady is set, and invalidate then asks for a redraw
        // with it.
        path = pathTemp;
        pathReady = true;
        invalidate();
    }
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drawing stays off while the size changes until buildPath finishes with the new width and
        // height.
        pathReady = false;
        viewWidth = w;
        viewHeight = h;
        buildPath();

    }
}
