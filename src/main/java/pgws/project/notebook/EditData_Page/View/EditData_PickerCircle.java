/*
 * A circular colour picker. onSizeChanged paints a hue wheel into a bitmap, with full-saturation
 * hues at the rim fading to white at the centre, and sets up the paints for a marker drawn at the
 * picked point. Touches move that marker, which is kept within a circle slightly smaller than the
 * wheel. Every touch event except a down outside that circle reads the bitmap pixel under the
 * marker and writes its red, green and blue into the listener's target EditData_Tool_ColorPicker.
 * onSizeChanged must run before drawing or touching, since bitmap, bounds and both points are
 * created there.
 */
package pgws.project.notebook.EditData_Page.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import listener.ValueChangeListener;

import app.notebook.ui.ColorChangeListener;

import androidx.core.content.ContextCompat;

import pgws.project.notebook.EditData_Page.Model.EditData_Tool_ColorPicker;
import pgws.project.notebook.R;

public class EditData_PickerCircle extends View {

    /**
     * Half the bitmap width in pixels; also both coordinates of centerPoint.
     */
    public int radius; // 色环半径
    /**
     * 5% of radius: the marker's radius and the margin that keeps the marker inside the rim.
     */
    public int ringWidth; // 色环宽度
    public Rect bounds; // 色环边框
    public Bitmap bitmap; // 主界面色环

    public Point centerPoint; // 中心点
    public Point pickPoint; // 触摸点
    public final Paint shaderPaint = new Paint(); // 绘制主色环画笔
    public Paint strokePaint; // 绘制色环外框圆圈
    public Paint fillPaint; // 绘制填充色环内缘圆圈
    public Paint alphaPaint = new Paint();

    public int inColor; // 颜色选择框内圈颜色
    public int outColor; // 颜色选择框外圈颜色

    public ColorChangeListener colorListener;

    public EditData_PickerCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置透明度参数
        alphaPaint.setAlpha(100);
        shaderPaint.setAntiAlias(true);
        shaderPaint.setDither(true);
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 色环中心点X坐标
        int centerX = w / 2;
        // 色环中心点Y坐标
        int centerY = h / 2;
        // 色环边框
        bounds = new Rect(0, 0, w, h);
        // 色环
        Bitmap mbitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // 扫描渐变
        int[] colors = new int[13];
        int hue = 360;
        float[] hsv = {0, 1, 1}; // hue, saturation, value
        // hue 0 to 360
        int i = 0;
        while (i < 13) {
            // hue/12 is 30, so the hue steps down 30 degrees per entry: i=0 gives 360, i=1 gives
            // 330, i=11 gives 30; 360 and 0 are both red.
            hsv[0] = (float) (hue - hue / 12 * i % 360);
            colors[i] = Color.HSVToColor(hsv);
            i++;
        }
        // The last entry must match the first so the sweep has no seam where the angle wraps at 0.
        colors[12] = colors[0];
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, colors, null);//360度
        // White at the centre fades to transparent at distance centerX. Composed SRC_OVER on top
        // of the sweep, it blends each hue toward white nearer the middle.
        RadialGradient radialGradient = new RadialGradient(centerX, centerY, centerX, 0xFFFFFFFF,
                0x00FFFFFF, Shader.TileMode.CLAMP);//半径等于centerX，超出范围0xFFFFFFFF-->0x00FFFFFF
        ComposeShader composeShader = new ComposeShader(sweepGradient, radialGradient,
                PorterDuff.Mode.SRC_OVER);
        shaderPaint.setShader(composeShader);
        Canvas canvas = new Canvas(mbitmap);
        // The disc's radius is half the width, so its size follows the width rather than the
        // height.
        canvas.drawCircle(centerX, centerY, centerX, shaderPaint);
        bitmap = mbitmap;
        // 色环半径 = 宽度*0.5
        radius = (int) (bitmap.getWidth() * 0.5);
        // 色环宽度 = 半径*0.05
        ringWidth = (int) (radius * 0.05);
        inColor = ContextCompat.getColor(getContext(), R.color.TypeSetting_setColor_Circle_in);
        outColor = ContextCompat.getColor(getContext(), R.color.TypeSetting_setColor_Circle_out);
        // 初始化中心点
        centerPoint = new Point(radius, radius);
        // 初始化触摸点
        pickPoint = new Point(centerPoint);
        // 透明度画笔
        alphaPaint = new Paint();
        alphaPaint.setAntiAlias(true);
        alphaPaint.setDither(true);
        // 填充画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(inColor);
        fillPaint.setStyle(Paint.Style.FILL);//实心样式
        // 外框画笔
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(outColor);
        strokePaint.setStyle(Paint.Style.STROKE);//空心样式
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // bounds starts at 0,0, so the wheel is drawn unscaled at the view's top-left corner.
        canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
        // 绘制填充色环内缘圆圈
        canvas.drawCircle(pickPoint.x, pickPoint.y, ringWidth, fillPaint);
        // 绘制色环外框圆圈
        canvas.drawCircle(pickPoint.x, pickPoint.y, ringWidth, strokePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x;
        float y;
        switch (action) {
            // A down inside the pick area leaves pickPoint unchanged and goes on to the colour
            // read; a down outside returns at once, so no colour is reported.
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                //判断在不在范围内
                if ((int) (Math.sqrt(Math.pow(x - centerPoint.x, 2) +
                        Math.pow(y - centerPoint.y, 2)))
                        <= (radius - ringWidth)) {
                    //在范围
                } else {
                    //不在范围
                    return true;
                }
                break;
            // Inside the area the marker follows the finger; outside, it is moved onto the area's
            // edge along the line from the centre.
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                y = event.getY();
                //判断在不在范围内
                if ((int) (Math.sqrt(Math.pow(x - centerPoint.x, 2) +
                        Math.pow(y - centerPoint.y, 2)))
                        <= (radius - ringWidth)) {
                    //在范围
                    pickPoint.set((int) event.getX(), (int) event.getY());
                } else {
                    Point centerP = centerPoint;
                    Point endP = new Point((int) event.getX(), (int) event.getY());
                    // The furthest the marker may sit from the centre: radius 200 with ringWidth
                    // 10 gives 190.
                    float minD = radius - ringWidth;

                    float ax = endP.x - centerP.x;
                    float ay = endP.y - centerP.y;
                    // acos gives 0 to pi from the x offset alone, and the sign flip below covers
                    // points above the centre. Example: centre (200,200) and a touch at (500,200)
                    // give angle 0 and marker x 200 + 190 = 390.
                    float angle = (float) Math.acos(ax / (float) (Math.sqrt(ax * ax + ay * ay)));
                    angle *= (endP.y < centerP.y) ? -1 : 1;

                    pickPoint = new Point(
                            centerP.x + (int) (minD * Math.cos(angle)),
                            centerP.x + (int) (minD * Math.sin(angle))
                    );
                }
                break;
        }
        // Reached for every event not returned early, including ACTION_UP, so the listener is
        // updated even when the marker did not move.
        getRGB();
        this.invalidate();
        return true;
    }

    /**
     * 根据触摸的位置，计算选择的是什么颜色
     */
    private void getRGB() {
        // 获取当前触摸点颜色
        int pixel = bitmap.getPixel(pickPoint.x, pickPoint.y);
        // 获取RGB颜色值
        // 获取Alpha颜色值
        int r, g, b, a;
        // The pixel comes straight from the wheel bitmap, so the picked colour includes the white
        // blend toward the centre; each component is 0 to 255.
        r = Color.red(pixel);
        g = Color.green(pixel);
        b = Color.blue(pixel);
        a = Color.alpha(pixel);
        formatHex(r);
        formatHex(g);
        formatHex(b);
        // No colour is reported while no listener is set.
        if (colorListener != null) {
            ColorChangeListener t = colorListener;
            // The listener has to be a ValueChangeListener whose target is an
            // EditData_Tool_ColorPicker; any other listener type throws ClassCastException here.
            EditData_Tool_ColorPicker picker = (EditData_Tool_ColorPicker) ((ValueChangeListener) t).target;
            picker.red = r;
            picker.green = g;
            picker.blue = b;
            // Called only after all three components have been written.
            picker.updateDisplay();
        }
    }

    public static void formatHex(int n) {
        StringBuilder s = new StringBuilder(Integer.toHexString(n & 0xff));
        while (s.length() < 2) {
            s.append("0");
        }
        s.toString().toUpperCase();
    }

    /**
     * 选择颜色改变监听器
     */
    public void setOnColorChangedListener(ColorChangeListener colorListener) {
        // Replaces any earlier listener; passing null stops colour reports.
        this.colorListener = colorListener;
    }

}
