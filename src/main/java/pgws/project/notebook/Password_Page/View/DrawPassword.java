/*
 * Draws a pattern lock and turns a finger trace into a digit string that the password window
 * reached through passwordHost checks. A touch down clears the old state and starts at the dot
 * under the finger. Each move locks any new dot reached, plus a skipped middle dot found by
 * getCircleMiddle, recording its label and centre in selectedPoints. On release the labels are
 * joined and compared with the window's savedPassword, either to set a password from two matching
 * entries or to unlock and push the expiry forward. A mismatch paints the used dots and the line
 * red.
 */
package pgws.project.notebook.Password_Page.View;

import alarm.AlarmStore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import listener.ValueChangeListener;

import app.messaging.UiMessageHandler;
import app.notebook.db.AppSettings;
import app.ui.effects.DotInfo;
import app.ui.effects.PasswordCallback;
import app.ui.effects.PasswordDot;
import app.ui.effects.PasswordWindowTask;
import app.ui.effects.ViewTask;

import java.util.ArrayList;

import pgws.project.notebook.R;

/** 繪製鎖 */
public class DrawPassword extends View {
    //===================================variable===================================
    public final String TAG="DrawPassword";
    // 變數
    public int dotColor= Color.BLACK;               //點顏色
    /**
     * clearPattern puts this colour back on linePaint after an error. setPatellaColor sets it
     * together with dotColor.
     */
    public int lineColor= Color.BLACK;               //線顏色
    public final int errorColor= Color.RED;               //錯誤顏色
    /**
     * Index i holds the dot labelled i+1, which onTouchEvent and getCircleMiddle rely on. locked
     * marks a dot already in the current pattern; failed marks one from a rejected pattern.
     */
    public final ArrayList<PasswordDot > circles = new ArrayList<>(); //繪製點
    /**
     * The centre of the last dot reached; the live segment is drawn from this point.
     */
    public  float startX;                                              //初始 x
    public  float startY;                                              //初始 y
    /**
     * The finger position during a drag, or the last dot's centre right after that dot is reached.
     */
    public  float lastX;                                               //拖曳最後 x
    public  float lastY;                                               //拖曳最後 y
    /**
     * True only after an ACTION_DOWN that hit a dot and until ACTION_UP. While false, moves build
     * no path.
     */
    public  boolean drawing=false;                                     //是否正在繪製線
    /**
     * The 1-based label of the last dot reached. It is updated on every new dot, so
     * getCircleMiddle always compares consecutive dots.
     */
    public  int startIndex;                                            //起始的點編號(1~9)
    public  int endIndex;                                              //結束的點編號(1~9)
    //選取點的路線訊息
    public final ArrayList<DotInfo> selectedPoints = new ArrayList<>();
    public Paint linePaint;//線繪製類
    public Paint ringPaint;//點外圈 繪製類
    public Paint dotPaint;//點內圈 繪製類
    /**
     * Holds only the segment from the last dot to the finger. onDraw redraws the already joined
     * dots from selectedPoints instead.
     */
    public Path linePath;//線路徑
    /**
     * On release its target is cast to PasswordWindowTask. While it is null, a finished pattern is
     * not checked.
     */
    public ValueChangeListener passwordHost;              //連接密碼窗口
    //===================================System(Internal/Static member)===================================
    public DrawPassword(Context context, AttributeSet attrs) {
        super(context, attrs);

        //繪製線之設定 對圖形繪製類別產生初始設置
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(5);
        linePaint.setStyle(Paint.Style.STROKE);//繪製類別的風格為空心
        // 消除鋸齒
        linePaint.setAntiAlias(true);
        // 防抖動
        linePaint.setDither(true);
        //路徑
        linePath = new Path();

        //傳送訊息1給Handler
        Message update = new Message();
        // Field initializers, including handler, run before this constructor body, so handler is
        // already set here. The message is queued and handled later on the handler's looper, not
        // inside the constructor.
        update.what = 1;
        handler.sendMessage(update);

    }
    //===================================life(Public/override)===================================
    public final ViewTask resetTask = new ViewTask(this, 0);

    public final Handler handler =new Handler(new UiMessageHandler(13,this));
    //===================================Calculate/check===================================
    /**點選是否屬於指定範圍內 */
    public static boolean containsPoint(Rect rect, float x, float y){
        // Bounds are inclusive, so a touch exactly on an edge counts. For a rect with left 0 and
        // right 100, x = 100 is inside and x = 100.5 is not.
        return rect.right>=x && rect.left<=x && rect.bottom>=y && rect.top<=y;
    }
    /** 將鎖定與啟動恢復初始化 */
    public final void clearPattern(){
        // Resets both the error mark (failed) and the selection mark (locked), and restores the
        // line colour after an error turned it red.
        for (int i=0;i<circles.size();i++){
            // Resetting failed here is what ends the red error display once a new gesture begins.
            circles.get(i).failed=false;
            circles.get(i).locked=false;
        }
        // Emptying selectedPoints removes the joined segments, because onDraw rebuilds them from
        // this list.
        selectedPoints.clear();
        drawing = false;
        linePath.reset();
        linePaint.setColor(lineColor);
        invalidate();
    }
    /**觸控事件 判斷每個點如何繪製線 */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();//手指觸摸螢幕所在點的x座標
        float y = event.getY();//手指觸摸螢幕所在點的y座標

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://手指觸摸螢幕時
                // Every new touch first wipes the previous pattern and its error marks, so a
                // pattern always starts empty.
                clearPattern();
                for (int i=0;i<circles.size();i++){
                    // Only the first matching dot is taken. A touch on no dot leaves drawing
                    // false, so the drag that follows draws nothing.
                    if(containsPoint(circles.get(i).bounds,x,y) && !circles.get(i).locked){ //點是否選到，且是否還未被鎖住
                        //起始線
                        startIndex =i+1;//設定起始點位，索引0為起始 +1 為實際點位
                        // 第一點放選取點線詳細清單並加入ArrayList
                        DotInfo dotInfo=new DotInfo();
                        dotInfo.offsetX=circles.get(i).centerX;
                        dotInfo.offsetY=circles.get(i).centerY;
                        dotInfo.label=String.valueOf(startIndex);//如同點位數字
                        selectedPoints.add( dotInfo);
                        drawing=true;//繪製指示true
                        circles.get(i).locked=true;//當前點位已被選定，鎖定
                        circles.get(i).startAnimation();//開始動畫
                        // Start and last point are both set to the dot centre, so the live segment
                        // begins with zero length.
                        startX = circles.get(i).centerX;
                        startY = circles.get(i).centerY;//將起始點座標位置設置為按壓點的中心點。
                        lastX = circles.get(i).centerX;
                        lastY = circles.get(i).centerY;//設制最終拖曳點為起始點，後面再動調整
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE://手指在螢幕上移動時。
                // The finger position is tracked even when no dot was hit, but the path is built
                // only while drawing is true.
                lastX = x;//設制最終拖曳點為手指當前所在點
                lastY = y;
                if(drawing){
                    for (int i=0;i<circles.size();i++){
                        // Locked dots are skipped, so passing over a used dot adds nothing and
                        // each label appears at most once.
                        if (containsPoint(circles.get(i).bounds,x,y) && !circles.get(i).locked){
                            //結束線
                            endIndex =i+1;//終止的點位設定
                            // For example, a stroke from dot 1 straight to dot 3 gives medIndex 2.
                            // If dot 2 is still unlocked, it is added before 3, so the result is
                            // "123" rather than "13".
                            int medIndex =getCircleMiddle();//若有中間點，取得中間點的點位編號
                            Log.i(TAG,"Middle:"+medIndex+",size:"+circles.size()+",startPoint:"+ startIndex +",endPoint:"+ endIndex);

                            //若有中間點，設定中間點的資料並鎖定
                            if(medIndex!=0 && medIndex!=-1 && medIndex<circles.size()){
                                Log.i(TAG,"狀態:"+circles.get(medIndex-1).locked);
                                // A middle dot already in the pattern is not added a second time.
                                if(!circles.get(medIndex-1).locked){
                                    // 中間點放入選取點清單
                                    DotInfo dotInfo=new DotInfo();
                                    dotInfo.offsetX=circles.get(medIndex-1).centerX;
                                    dotInfo.offsetY=circles.get(medIndex-1).centerY;
                                    dotInfo.label=String.valueOf(medIndex);//如同點位數字medIndex
                                    selectedPoints.add( dotInfo);
                                    circles.get(medIndex-1).locked=true;//當前點位已被選定，鎖定
                                    circles.get(medIndex-1).startAnimation();//開始動畫
                                }
                            }

                            // 終點放入選取點清單
                            DotInfo dotInfo=new DotInfo();
                            dotInfo.offsetX=circles.get(i).centerX ;
                            dotInfo.offsetY=circles.get(i).centerY;
                            dotInfo.label=String.valueOf(endIndex);//如同點位數字(i+1)
                            selectedPoints.add( dotInfo);
                            circles.get(i).locked=true;//當前點位已被選定，鎖定
                            circles.get(i).startAnimation();//開始動畫

                            // The reached dot becomes the new start, so the next dot is judged
                            // against it and the live segment restarts from its centre.
                            startX = circles.get(i).centerX;
                            startY = circles.get(i).centerY;//將起始點座標位置設置為按壓點的中心點。
                            lastX = circles.get(i).centerX;
                            lastY = circles.get(i).centerY;//設制最終拖曳點為起始點，後面再動調整
                            startIndex =i+1;
                            // At most one new dot, plus its middle dot, is taken per move event.
                            break;

                        }
                    }
                    // The live segment is rebuilt on every move as one straight line from the last
                    // dot to the finger.
                    linePath.reset();//清除路徑景象
                    linePath.moveTo(startX,startY);//設置繪製路徑起點座標
                    linePath.lineTo(lastX,lastY);//設置繪製路徑終點座標
                }
                break;
            case MotionEvent.ACTION_UP://手指在螢幕上抬起時。
                drawing=false;//指示繪製設為關閉
                linePath.reset();//清除路徑景象
                //讓使用者選定至少兩點後才進行驗證
                if(selectedPoints.size()<2 || passwordHost==null){break;}
                //將點位依序集結成一串密碼
                String change="";
                // Labels are joined in selection order; for example 1, 5, 9 gives "159".
                for (int i = 0; i<selectedPoints.size(); i++){
                    change+= selectedPoints.get(i).label;
                }
                //交由密碼窗口驗證
                PasswordWindowTask task = (PasswordWindowTask) passwordHost.target;
                //只記錄長度，不記錄密碼內容
                Log.i(task.windows.logTag,"圖形密碼鎖長度:"+change.length());
                my_PasswordWindows window = task.windows;
                // In mode 1 the first pattern is stored and a matching second one is passed to
                // onPasswordEntered; a mismatch falls through to the error display and keeps the
                // first pattern.
                if (window.inputMode == 1) {
                    //設定密碼:第一次輸入先記錄
                    if (window.savedPassword.equals("")) {
                        // This is the first entry in set mode. The pattern is stored and the pad
                        // cleared for the confirming entry, and no error is shown.
                        window.savedPassword = change;
                        window.titleText.setText(window.getResources().getString(R.string.InputPasswordPage_InputTitle2));
                        window.drawPassword.clearPattern();
                        break;
                    }
                    //第二次輸入相同則完成設定
                    if (window.savedPassword.equals(change)) {
                        // The second entry matched, so the pattern string goes to
                        // onPasswordEntered; with no callback set, nothing further happens.
                        PasswordCallback callback = window.drawListener;
                        if (callback != null) {
                            callback.onPasswordEntered(change);
                        }
                        break;
                    }
                } else if (window.savedPassword.equals(change)) {
                    //解鎖成功
                    window.titleText.setText(window.getResources().getString(R.string.InputPasswordPage_InputConfirm));
                    // Unlock mode with a match: onReset runs first. Then a new expiry is computed
                    // from the window's timeoutMillis and saved as autoCancelPasswordTime.
                    PasswordCallback callback = window.drawListener;
                    if (callback != null) {
                        callback.onReset();
                    }
                    AlarmStore alarmStore = AlarmStore.getInstance(window.getContext());
                    // After unlocking, the protection time is moved forward and saved to the
                    // settings.
                    Long time = alarmStore.computeExpiry(window.timeoutMillis);
                    AppSettings.getInstance(window.getContext()).autoCancelPasswordTime = time;
                    AppSettings.getInstance(window.getContext()).save();
                    Log.i(window.logTag,"輸入完成thread狀態:"+window.worker.isAlive());
                    // The window's worker thread is interrupted only while it is still alive; a
                    // failure to interrupt is logged.
                    if (window.worker.isAlive()) {
                        try {
                            task.windows.worker.interrupt();
                        } catch (Exception e) {
                            Log.e(window.logTag,"thread狀態中斷失敗:"+e);
                        }
                    }
                    break;
                }
                //密碼錯誤:將已選的點標示為錯誤
                window.titleText.setText(window.getResources().getString(R.string.InputPasswordPage_InputFail));
                // Reached on a mismatch in either mode. In set mode the first pattern stays in
                // savedPassword, so the next attempt is compared with it again.
                DrawPassword drawView = window.drawPassword;
                // Every dot used in the failed pattern is marked failed, which onDraw paints in
                // the error colour.
                for (int i = 0; i<drawView.circles.size(); i++){
                    // Locked dots are exactly those of the rejected pattern, so only they turn
                    // red. They stay red until the next ACTION_DOWN calls clearPattern.
                    if (drawView.circles.get(i).locked) {
                        drawView.circles.get(i).failed = true;
                    }
                }
                drawView.linePaint.setColor(drawView.errorColor);
                drawView.invalidate();

                break;
        }
        // This runs after every case, including each break inside ACTION_UP, so every event leads
        // to a redraw.
        invalidate();//重繪畫面
        // Returning true keeps this view receiving the MOVE and UP events of the same gesture.
        return true;
    }
    /**判斷兩個點之間是否存在中間點；若沒有中間點會傳回-1。*/
    private int getCircleMiddle() {

        // Every listed branch assigns index, so the result is either a label from 2 to 8 or -1.
        // The pairs are those whose labels, read as a 3x3 grid numbered row by row, have a dot
        // between them. For example, 7 to 3 crosses 5, while 1 to 6 has none.
        int index=0;
        switch (startIndex){
            case 1:
                if(endIndex==3) {
                    index = 2;
                }else if(endIndex==7) {
                    index = 4;
                }else if(endIndex==9){
                    index = 5;
                }else{
                    index = -1;
                }
                break;
            case 2:
                if(endIndex==8) {
                    index = 5;
                }else {
                    index = -1;
                }
                break;
            case 3:
                if(endIndex==1) {
                    index = 2;
                }else if(endIndex==7) {
                    index = 5;
                }else if(endIndex==9){
                    index = 6;
                }else{
                    index = -1;
                }
                break;
            case 4:
                if(endIndex==6) {
                    index = 5;
                }else {
                    index = -1;
                }
                break;
            case 6:
                if(endIndex==4) {
                    index = 5;
                }else {
                    index = -1;
                }
                break;
            case 7:
                if(endIndex==1) {
                    index = 4;
                }else if(endIndex==3) {
                    index = 5;
                }else if(endIndex==9){
                    index = 8;
                }else{
                    index = -1;
                }
                break;
            case 8:
                if(endIndex==2) {
                    index = 5;
                }else {
                    index = -1;
                }
                break;
            case 9:
                if(endIndex==1) {
                    index = 5;
                }else if(endIndex==3) {
                    index = 6;
                }else if(endIndex==7){
                    index = 8;
                }else{
                    index = -1;
                }
                break;
            // This covers start 5, whose lines all end at a neighbouring dot, and any start
            // outside 1 to 9.
            default:index = -1;
                break;
        }
        return index;
    }
    //===================================provide function===================================
    /**每一點的繪製事件 */
    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);

        //繪製所有的點 循環 9個點之情況
        for (int i=0;i<circles.size();i++){
            // failed marks a dot from a failed pattern and is drawn in the error colour.
            if (circles.get(i).failed){
                // 如果使用者點選錯誤，則顯示紅色的點
                ringPaint.setColor(errorColor);
                dotPaint.setColor(errorColor);
            }else{
                //修改點的顏色
                ringPaint.setColor(dotColor);
                dotPaint.setColor(dotColor);
            }

            //外圈半徑為內圈的2倍
            //繪製外部範圍:繪製圓形(x,y, r半徑*2,ringPaint)
            canvas.drawCircle(circles.get(i).centerX,circles.get(i).centerY,circles.get(i).radius*2,ringPaint);
            //繪製內部範圍(圓心)
            canvas.drawCircle(circles.get(i).centerX,circles.get(i).centerY,circles.get(i).radius,dotPaint);
        }

        //繪製已經選定線
        Path runPath = new Path();
        // The selected centres are joined in order: the first point starts the path and each later
        // point adds one straight segment, so 1, 5, 9 gives two segments.
        for (int i = 0; i<selectedPoints.size(); i++){
            float x = selectedPoints.get(i).offsetX;
            float y = selectedPoints.get(i).offsetY;

            if(i==0){
                runPath.moveTo(x,y);
            }else {
                runPath.lineTo(x,y);
            }
            canvas.drawPath(runPath, linePaint);
        }

        //繪製空間中當前走過的線
        canvas.drawPath(linePath, linePaint);

    }
    /** 尺寸改變時重繪 */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change triggers a full redraw.
        invalidate();
    }
    //===================================setter/getter===================================
    /**設定 點與線的顏色 */
    public void setPatellaColor(int color){
        // Only the stored colours change here. Dots take dotColor on the redraw below, but
        // linePaint keeps its current colour until clearPattern next applies lineColor.
        this.dotColor=color;
        this.lineColor=color;
        //重繪
        invalidate();
    }
}
