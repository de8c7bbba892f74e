/*
 * A popup panel drawn entirely in onDraw: a rounded background, centred wrapped notice text, and a
 * close cross in the top-right corner. Every size is a fraction of the view's current width and
 * height, and colours come from PatellaColors. A touch-down inside the cross's rectangle hides
 * this view and its optional backdrop. If owner is set, it also hides the owner's password window
 * reminder and checks the remaining auto-cancel time, clearing the stored passwords when that
 * reads 00:00:00. buttonBounds only exists after the first draw, so earlier touches never hit the
 * cross.
 */
package pgws.project.notebook.View;

import alarm.AlarmStore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.notebook.ui.PatellaColors;

import f.NumberChangeListener;
import f.ViewClickListener;

import app.messaging.UiMessageHandler;

import pgws.project.notebook.Password_Page.View.my_PasswordWindows;

import app.notebook.db.AppSettings;

public class remind_Windows extends View {
    public final Context context;
    public View backgroundEffect;
    /**
     * Default message, shown until setText replaces it.
     */
    public String text = "對【專業版】購買完成，已開放專業版的所有功能，感謝您的支持。";
    public Paint strokePaint;
    public TextPaint textPaint;
    public Paint fillPaint;
    /**
     * Hit area of the close cross. It is rebuilt on every draw and stays null until the first
     * onDraw.
     */
    public Rect buttonBounds;

    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Setting a click listener also makes the view clickable, which the touch handler relies
        // on when it returns the superclass result.
        setOnClickListener(new ViewClickListener(5,this));
    }
    public remind_Windows(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Handler(new UiMessageHandler(18,this));
        this.context = context;
        initPaints();
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fillPaint == null) {
            initPaints();
        }
        PatellaColors themeManager = PatellaColors.getInstance(context);

        int pagePatella = PatellaColors.getInstance(context).pagePatella();
        int color = themeManager.contentColor(pagePatella);
        fillPaint.setColor(color);
        // Corner radii are 6% of each dimension. Example: a 500x300 view gets radii of 30 and 18.
        canvas.drawRoundRect(
                new RectF(0, 0, getWidth(), getHeight()),
                (float) (getWidth() * 0.06),
                (float) (getHeight() * 0.06),
                fillPaint
        );

        if (textPaint == null) {
            initPaints();
        }
        int textColor = PatellaColors.getInstance(context).noticeColor();
        // Text is 8% of the view height, wrapped to a layout 80% of the view width and centred
        // within it.
        float textSize = (float) (getHeight() * 0.08);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        int width = (int) (getWidth() * 0.8);
        StaticLayout textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment
                .ALIGN_CENTER, 1f, 0f, true);
        canvas.save();
        // Centred horizontally. Vertically, the spare space is divided by 1.85 instead of 2, so
        // the text sits slightly below centre. Example: height 300 and layout height 100 give an
        // offset of 108 instead of 100.
        canvas.translate(((getWidth() - textLayout.getWidth()) / 2),  (int) ((getHeight() - textLayout.getHeight())
                / 1.85) );
        textLayout.draw(canvas);
        canvas.restore();

        if (strokePaint == null) {
            initPaints();
        }
        int strokeColor = PatellaColors.getInstance(context).noticeColor();
        // Stroke width is 2% of the smaller dimension, so the cross keeps its weight in wide or
        // tall views.
        float baseSize = (getWidth() < getHeight()) ? getWidth() : getHeight();
        float strokeWidth = (float) (baseSize * 0.02);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // 右上角的關閉叉號及其點擊範圍
        Path path = new Path();
        // The cross spans 88%–93% of the width. Its height uses 5% of the width, so it stays
        // square. Example: at 500x300 it covers x 440–465 and y 21–46.
        path.moveTo((float) (getWidth() * 0.88), (float) (getHeight() * 0.07));
        path.lineTo((float) (getWidth() * 0.93), (float) (getHeight() * 0.07 + getWidth() * 0.05));

        path.moveTo((float) (getWidth() * 0.93), (float) (getHeight() * 0.07));
        path.lineTo((float) (getWidth() * 0.88), (float) (getHeight() * 0.07 + getWidth() * 0.05));

        canvas.drawPath(path, strokePaint);
        // The same box as the drawn cross, so the tap target matches what is visible.
        buttonBounds = new Rect((int) (getWidth() * 0.88), (int) (getHeight() * 0.07),
                (int) (getWidth() * 0.93),
                (int) (getHeight() * 0.07 + getWidth() * 0.05));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN && buttonBounds != null) {
            boolean rectHit;
            // All edges are inclusive, so a touch exactly on the right or bottom edge still counts
            // as a hit.
            if(buttonBounds.right >= x && buttonBounds.left <= x && buttonBounds.bottom >= y
                    && buttonBounds.top <= y){
                rectHit = true;
            }else{
                rectHit= false;
            }

            if (rectHit) {
                setStatus(false);
                if (owner != null) {
                    NumberChangeListener owner = this.owner;
                    // owner.target is cast to my_PasswordWindows, so an owner set here must target
                    // one.
                    my_PasswordWindows passwordWindows = (my_PasswordWindows) owner.target;
                    passwordWindows.remindWindows.setStatus(false);
                    Long autoCancelTime = AppSettings.getInstance(passwordWindows.getContext()).autoCancelPasswordTime;
                    String resetTime = AlarmStore.getInstance(passwordWindows.getContext()).formatRemaining(autoCancelTime);
                    Log.i(passwordWindows.logTag, resetTime);
                    // 剩餘時間為零時清除已儲存的密碼
                    if (resetTime.equals("00:00:00")) {
                        AppSettings.getInstance(passwordWindows.getContext()).password = "";
                        AppSettings.getInstance(passwordWindows.getContext()).drawPassword = "";
                        AppSettings.getInstance(passwordWindows.getContext()).save();
                        if (passwordWindows.drawListener != null) {
                            passwordWindows.drawListener.onReset();
                        }
                    }

                }
            }
        }
        // Redraws after every touch event, hit or not.
        invalidate();
        // The view is clickable, so every touch event is consumed, whether or not it hit the close
        // box, and a tap also reaches the click listener.
        return super.onTouchEvent(event);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // All geometry comes from the current size, so a resize needs a full redraw.
        invalidate();
    }

    public void setBackgroundEffect(View view) {
        this.backgroundEffect = view;
    }

    /**
     * Showing resets the backdrop's alpha to 1 and makes it visible. Hiding uses GONE for both
     * views, so they also leave the layout.
     */
    public void setStatus(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
            if (backgroundEffect != null) {
                backgroundEffect.setAlpha(1f);
                backgroundEffect.setVisibility(View.VISIBLE);
            }
        } else {
            setVisibility(View.GONE);
            if (backgroundEffect != null) {
                backgroundEffect.setVisibility(View.GONE);
            }
        }
        invalidate(); // 請求重新繪製視圖
    }

    public void setText(String text) {
        this.text = text;
        invalidate(); // 請求重新繪製視圖
    }

    /**
     * Set by callers. While null, the close cross only hides this view and its backdrop.
     */
    public NumberChangeListener owner;
}
