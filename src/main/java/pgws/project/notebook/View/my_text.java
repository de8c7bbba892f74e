/*
 * A text view that rules a faint horizontal line under each line of text, like notebook paper.
 * When there are fewer lines than the view's minimum line count, it adds rules below. The rules
 * are painted before super.onDraw so the text sits on top of them. setDrawLine switches the rules
 * on or off and redraws.
 */
package pgws.project.notebook.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class my_text extends AppCompatTextView {
    public final Paint linePaint;
    public final Rect lineBounds;
    public final int minimumLines;
    public final float baselineOffset;

    public Boolean drawLine = true;

    public my_text(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 在構造函數中初始化各種物件
        baselineOffset = getTextSize() / 5 + getLineSpacingExtra();
        minimumLines = getMinLines();
        lineBounds = new Rect();
        linePaint = new Paint();
        linePaint.setStrokeWidth(3.5f);    //變粗一點!
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0x60000000);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        // 檢查是否需要繪製線
        if (drawLine) {
            int lineCount = getLineCount();
            Paint localPaint = linePaint;
            int baseline = 0;
            // 遍歷線並繪製
            for (int i = 0; i < lineCount; ++i) {
                // Returns the baseline of line i and fills lineBounds. The values from the last
                // iteration are reused by the padding loop below.
                baseline = getLineBounds(i, lineBounds);
                localPaint.setColor(Color.argb(50, 20, 20, 20));
                canvas.drawLine(lineBounds.left, baseline + baselineOffset,
                        lineBounds.right, baseline + baselineOffset, localPaint);
            }
            // 如果線數小於最小行數，繼續繪製線
            if (lineCount < minimumLines) {
                // Padding rules step down one line height at a time from the last baseline and
                // reuse that line's left and right edges. Example: with a line height of 60, i=2
                // draws 120 px below it.
                for (int i = 1; i < minimumLines; ++i) {
                    int lineHeight = getLineHeight();
                    localPaint.setColor(Color.argb(50, 20, 20, 20));
                    canvas.drawLine(lineBounds.left, baseline + lineHeight * i + baselineOffset,
                            lineBounds.right, baseline + lineHeight * i + baselineOffset, localPaint);
                }
            }
        }
        // 完成後繼續執行文字的渲染動作
        super.onDraw(canvas);
    }
    // 公開方法，以便更改線的繪製狀態
    public void setDrawLine(boolean status) {
        drawLine = status;
        invalidate();
    }

}
