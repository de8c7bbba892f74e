/*
 * Draws notebook-style ruled lines under the text of an edit field. One faint line goes below each
 * laid-out text line, and when the text has fewer lines than the minimum line count, extra lines
 * continue below the last one. The lines are drawn before super.onDraw, so the text lands on top
 * of them, and setDrawLine turns them on or off.
 */
package pgws.project.notebook.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class my_edit extends AppCompatEditText {
    public final Paint linePaint;
    public final float lineOffset;
    public boolean drawLines = true;
    public final int minLines;

    public my_edit(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With 48 px text and no extra spacing, lines sit 8 px below each baseline. The offset is
        // read once, so a later text-size change does not move the lines.
        lineOffset = getTextSize() / 6 + getLineSpacingExtra();
        // The minimum line count is also read only once, at construction.
        minLines = getMinLines();
        lineBounds = new Rect();
        linePaint = new Paint();
        linePaint.setStrokeWidth(3.5f); // 设置线的宽度
        linePaint.setStyle(Paint.Style.STROKE); // 设置为描边样式
        linePaint.setColor(0x60000000); // 设置线的颜色
    }

    public final Rect lineBounds;

    @Override
    public final void onDraw(Canvas canvas) {
        if (drawLines) {
            final int lineCount = getLineCount();
            int baseline = 0;
            for (int i = 0; i < lineCount; i++) {
                // getLineBounds fills lineBounds with the line's rectangle and returns its
                // baseline, which the last loop pass leaves for the fill lines.
                baseline = getLineBounds(i, lineBounds);
                linePaint.setColor(Color.argb(50, 50, 50, 50));
                canvas.drawLine(lineBounds.left, baseline + lineOffset, lineBounds.right, baseline + lineOffset, linePaint);
            }
            if (lineCount < minLines) {
                // 绘制填充线
                for (int i = 1; i < minLines; i++) {
                    int lineHeight = getLineHeight();
                    int fillBaseline = baseline + lineHeight * i;
                    linePaint.setColor(Color.argb(50, 50, 50, 50));
                    canvas.drawLine(lineBounds.left, fillBaseline + lineOffset, lineBounds.right, fillBaseline + lineOffset, linePaint);
                }
            }
        }
        // Calling super last paints the text over the ruled lines.
        super.onDraw(canvas);
    }

    public void setDrawLine(boolean state) {
        drawLines = state;
        invalidate();
    }
}
