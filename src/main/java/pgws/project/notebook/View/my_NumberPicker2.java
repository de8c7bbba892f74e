/*
 * Draws a vertical, wrapping number wheel: the selected value in the middle, with its neighbours
 * one view height above and below, changed by dragging. initPaints rebuilds the paints, the item
 * list from min up to max - 1, the neighbours and the resting text position. It runs at
 * construction, on each size change and from setStatus. onTouchEvent moves the text with the
 * finger and steps index by one, wrapping at either end, each time the drag passes 88% of the
 * height; updateValues then refreshes the three shown strings and notifies valueListener. When
 * active is false, an overlay greys the view and drags are not followed.
 */
package pgws.project.notebook.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import listener.PickerChangeListener;

public class my_NumberPicker2 extends View {

    public Paint textPaint;
    public Paint borderPaint;
    public Paint overlayPaint;
    public Rect bounds;
    public PickerChangeListener valueListener;
    public final String logTag="mNumberPicker";
    public float downY;
    public boolean active=false;

    /**
     * homeX and homeY hold the resting position, while centerX and textBaseY follow the drag;
     * onDraw reads textBaseY.
     */
    public float centerX = 0f;
    public float textBaseY = 0f;//縱座標:數字位置
    public float homeX = 0f;
    public float homeY = 0f;

    public String currentValue="0";
    public String previousValue="0";
    public String nextValue="0";
    /**
     * index points into items; min is the first value and max is one past the last.
     */
    public int index=0;
    public int min=1;
    public int max=13;

    public final ArrayList<String> items=new ArrayList<>();

    public final int activeColor=Color.argb(255, 0, 0, 0);
    public final int inactiveColor=Color.argb(100, 50, 50, 50);
    public my_NumberPicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        // Text paint
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeWidth(5);
        textPaint.setAntiAlias(true);
        // From the constructor getHeight() is 0, so the text size stays 0 until onSizeChanged runs
        // this again; at 100 px high the size is 80.
        textPaint.setTextSize((float) (getHeight()*0.8));
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Border and overlay paints
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5);
        borderPaint.setAntiAlias(true);
        // bounds copies the current size, so it is only correct after the size-driven rebuild.
        bounds = new Rect(0, 0, getWidth(), getHeight());

        overlayPaint = new Paint();
        overlayPaint.setColor(Color.argb(100, 50, 50, 50));
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setStrokeWidth(5);
        overlayPaint.setAntiAlias(true);

        if(active)
            textPaint.setColor(activeColor);
        else
            textPaint.setColor(inactiveColor);

        items.clear();

        // 至少保留三個數值
        if (max - min < 3) {
            // For example, min 1 and max 2 becomes max 4, giving "1", "2", "3"; the raised max
            // stays for later rebuilds.
            max = min + 3;
        }
        // max is exclusive, so the defaults give "1" through "12".
        for (int i = min; i < max; i++) {
            items.add(String.valueOf(i));
        }
        updateValues();
        centerX = getWidth()/2;
        // ascent is negative and descent positive, so subtracting their average centres the glyphs
        // vertically: at height 100, ascent -74 and descent 20 give 50 + 27 = 77.
        float baseY = getHeight()/2 - ((textPaint.descent() + textPaint.ascent()) / 2.0f);
        textBaseY= (int)(baseY);//Y軸為置中
        homeX=centerX;
        homeY=textBaseY;
        invalidate();

        Log.i(logTag, "ini");
    }

    public final void updateValues(){
        if(valueListener!=null){
            // The listener gets no arguments and must read the value back, for example through
            // getTime. It runs before currentValue is updated, so at that moment currentValue
            // still holds the old string.
            Integer.parseInt(items.get(index));
            valueListener.onValueChanged();
        }
        currentValue = items.get(index);
        // Neighbours wrap: with 12 items, index 0 shows previous "12", and index 11 shows next
        // "1".
        int lastIndex = index == 0 ? items.size() : index;
        previousValue = items.get(lastIndex - 1);

        int nextIndex = index == items.size() - 1 ? 0 : index + 1;
        nextValue = items.get(nextIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Values of 10 or more are centred. Smaller values are padded to "07" and centred when
        // showZero is set; otherwise they are left-aligned from the middle. The previous row is
        // drawn one height above the current row and the next row one height below.
        if(Integer.valueOf(previousValue)>=10){
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(previousValue, (getWidth() / 2), textBaseY-getHeight(), textPaint);
        }else{
            if(showZero){
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("0"+previousValue, (getWidth() / 2), textBaseY-getHeight(), textPaint);
            }else{
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(previousValue, (getWidth() / 2), textBaseY-getHeight(), textPaint);
            }
        }

        if(Integer.valueOf(currentValue)>=10){
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(currentValue, (getWidth() / 2), textBaseY, textPaint);
        }else{
            if(showZero){
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("0"+currentValue, (getWidth() / 2), textBaseY, textPaint);
            }else{
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(currentValue, (getWidth() / 2), textBaseY, textPaint);
            }
        }

        if(Integer.valueOf(nextValue)>=10){
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nextValue, (getWidth() / 2), textBaseY+getHeight(), textPaint);
        }else{
            if(showZero){
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("0"+nextValue, (getWidth() / 2), textBaseY+getHeight(), textPaint);
            }else{
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(nextValue, (getWidth() / 2), textBaseY+getHeight(), textPaint);
            }
        }
        // The border is drawn on every frame, and when inactive the translucent overlay is drawn
        // over everything.
        canvas.drawRect(bounds, borderPaint);
        if (!active) {
            canvas.drawRect(bounds, overlayPaint);
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        String output= "L:"+l+",t:"+t+",oldl:"+oldl+",oldt:"+oldt;
        Log.i(logTag, output);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initPaints();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Handle touch events
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY=y;
                Log.i(logTag, "Down x:" + x + "，y:" + y);
                break;
            case MotionEvent.ACTION_MOVE:
                // 處理手指拖動事件
                float dy = y - downY;
                // Moves under 4 px are ignored, so a tap does not shift the text.
                if(Math.abs(dy)>=4f){
                    // At 100 px high a step needs an 88 px drag.
                    float stepDistance=(float)(getHeight()*0.88);
                    if (dy < 0) {
                        String output= "向上移動Y:" + dy + " , 超過此高度:" +  stepDistance + "將進行題換";
                        Log.i(logTag, output);
                        textBaseY =  (homeY + dy);
                        if(Math.abs(dy)>=stepDistance){
                            // Resetting downY measures the next step from here, so one continuous
                            // 180 px drag on a 100 px view steps twice, at 88 and 176 px.
                            downY=y;//重新定義設定點
                            centerX=homeX;
                            textBaseY=homeY;
                            // Dragging up moves to the next item, wrapping from the last back to
                            // 0.
                            index= index+1 > items.size() - 1 ? 0 : index + 1;
                            updateValues();
                            Log.i(logTag, "觸發");
                        }
                    } else  {
                        String output= "向下移動Y:" + dy + " , 超過此高度:" +  stepDistance + "將進行題換";
                        Log.i(logTag, output);
                        textBaseY =  (homeY + dy);
                        if(Math.abs(dy)>=stepDistance){
                            downY=y;//重新定義設定點
                            centerX=homeX;
                            textBaseY=homeY;
                            // Dragging down moves to the previous item, wrapping from 0 to
                            // items.size() - 1.
                            index= (index-1 < 0 ? items.size() : index)-1;
                            updateValues();
                            Log.i(logTag, "觸發");
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                centerX=homeX;
                textBaseY=homeY;
                Log.i(logTag, "Up x:" + x + "，y:" + y);
                break;
        }

        invalidate();
        // Returning false while inactive declines the DOWN, so Android delivers no MOVE for that
        // gesture and no step occurs.
        return active;
    }

    /**
     * Rebuilding through initPaints updates the text colour, but it also regenerates items and
     * calls updateValues, so valueListener fires.
     */
    public void setStatus(boolean status){
        active=status;
        initPaints();
    }

    public boolean showZero=true;
    public void setShowZero(boolean show){
        showZero=show;
        invalidate();
    }

    /**
     * Parses the selected item, so it returns the number that is shown in the middle.
     */
    public int getTime(){
        return Integer.parseInt(items.get(index)) ;
    }

}
