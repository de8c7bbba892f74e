/*
 * Deferred view setup, chosen by kind. For a DrawPassword it rebuilds the paints and the 3x3 grid
 * of PasswordDot objects from the view's current size, then redraws. For an mBuy_Windows it gives
 * priceGrid one column, the adapter from mBuy_Windows.adapterOf and a GridItemClickListener.
 */
package app.ui.effects;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import listener.GridItemClickListener;

import pgws.project.notebook.Password_Page.View.DrawPassword;
import pgws.project.notebook.View.mBuy_Windows;

public final class ViewTask implements Runnable {
    // 0: lay out the pattern dots of a DrawPassword; otherwise: set up the grid of an mBuy_Windows
    public final int kind;
    public final View view;

    public ViewTask(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DrawPassword drawPassword = (DrawPassword) this.view;
                // Clearing first stops a second run from adding nine more dots on top of the old
                // ones.
                drawPassword.circles.clear();
                // ringPaint strokes and dotPaint fills, both in dotColor with a stroke width of 5.
                drawPassword.ringPaint = new Paint();
                drawPassword.ringPaint.setColor(drawPassword.dotColor);
                drawPassword.ringPaint.setStrokeWidth(5.0f);
                drawPassword.ringPaint.setStyle(Paint.Style.STROKE);
                drawPassword.ringPaint.setAntiAlias(true);
                drawPassword.ringPaint.setDither(true);
                drawPassword.dotPaint = new Paint();
                drawPassword.dotPaint.setColor(drawPassword.dotColor);
                drawPassword.dotPaint.setStrokeWidth(5.0f);
                drawPassword.dotPaint.setStyle(Paint.Style.FILL);
                drawPassword.dotPaint.setAntiAlias(true);
                drawPassword.dotPaint.setDither(true);
                // Integer division gives the cell size, so a view 301 wide has cells 100 wide. A
                // view not yet laid out reports 0, which puts every dot at (0,0) with radius 0.
                int width = drawPassword.getWidth() / 3;
                int height = drawPassword.getHeight() / 3;
                // Radius and touch size come from the cell width only. A 300x450 view gives cells
                // of 100 by 150, dotRadius 7 and touchHalfSize 13.
                double cellSize = width;
                int dotRadius = (int) (0.07d * cellSize);
                int touchHalfSize = (int) (cellSize * 0.13d);
                // 3x3 grid of dots, each centred in its cell
                for (int row = 0; row < 3; row++) {
                    int column = 0;
                    while (column < 3) {
                        int nextColumn = column + 1;
                        // Each sum is twice the cell centre. For row 0, column 1 with 100x100
                        // cells, xSum is 300 and ySum is 100, so the centre is (150, 50) and the
                        // touch rect runs from 137,37 to 163,63.
                        int xSum = (width * nextColumn) + (width * column);
                        int ySum = ((row + 1) * height) + (height * row);
                        PasswordDot passwordDot = new PasswordDot(drawPassword, xSum / 2, ySum / 2, dotRadius, new Rect((xSum / 2) - touchHalfSize, (ySum / 2) - touchHalfSize, (xSum / 2) + touchHalfSize, (ySum / 2) + touchHalfSize));
                        drawPassword.circles.add(passwordDot);
                        column = nextColumn;
                    }
                }
                drawPassword.invalidate();
                break;
            default:
                ((mBuy_Windows) this.view).getWidth();
                ((mBuy_Windows) this.view).getHeight();
                ((mBuy_Windows) this.view).priceGrid.setNumColumns(1);
                ((mBuy_Windows) this.view).getHeight();
                ((mBuy_Windows) this.view).priceGrid.setAdapter(mBuy_Windows.adapterOf((mBuy_Windows) this.view));
                ((mBuy_Windows) this.view).priceGrid.setOnItemClickListener(new GridItemClickListener(6, this));
                break;
        }
    }
}
