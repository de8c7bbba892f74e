/*
 * Draws an animated round check box from index-aligned lists: paths and paints hold a filled
 * circle, a stroked circle and a tick, while measures and segments hold the matching PathMeasure
 * and animated Path for each. buildPaths rebuilds all of them from width and height and prepares,
 * but does not start, the animator; onSizeChanged calls it on every resize. onDraw picks one of
 * three states: animating draws both circles plus a growing part of the tick, checked draws all
 * three paths, and unchecked draws only the circles. setStatus switches state at once, while
 * setStatus_anim resets the measures and starts the animator.
 */
package pgws.project.notebook.Main_Page.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import listener.ViewAnimatorListener;

import anim.PathAnimationListener;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import pgws.project.notebook.R;

public class my_CheckBox extends View {

    /**
     * Created in buildPaths; it is started only from setStatus_anim or, for a further contour,
     * from onDraw.
     */
    public ValueAnimator animator; // only the tick is animated
    public final ArrayList<PathMeasure> measures = new ArrayList<>(); // needed to measure & draw segments
    public final ArrayList<Path> paths = new ArrayList<>(); // circle fill, circle stroke, tick
    public final ArrayList<Path> segments = new ArrayList<>(); // animated part of each path

    /**
     * Index-aligned with paths: fill paint, stroke paint, tick paint.
     */
    public final ArrayList<Paint> paints = new ArrayList<>(); // paint

    /**
     * onDraw reads it to cut the tick; this class assigns it nowhere after its initial 0.
     */
    public float progress = 0f; // animation progress, 0~1
    /**
     * Set false in onSizeChanged and true once buildPaths has filled every list, so onDraw never
     * indexes half-built lists.
     */
    public boolean built = false; // determine whether path is built, to avoid empty GUI when init
    public Paint paint = new Paint();
    /**
     * Together these pick the draw state in onDraw; animating wins over checked.
     */
    public boolean checked=false,animating=false;

    public int width=0,height=0; // in pixel
    /**
     * A 100x80 view gives a stroke of 80*0.092 = 7.36 px.
     */
    public final float strokeRatio = 0.092f; // stroke width relative to the view's shorter side

    public final int duration = 250;

    public final Context context;

    /**
     * At construction width and height are still 0, so this first build yields zero-size shapes;
     * the real geometry comes from onSizeChanged.
     */
    public my_CheckBox(Context context,AttributeSet attributeSet)
    {
        super(context,attributeSet);
        this.context = this.getContext();
        this.buildPaths();
    }

    /**
     * Radius is 0.6 of the drawing area's height. For a 100x100 view the area is 67.6 px square,
     * so the centre lands at (50, 50) with radius 40.56.
     */
    public final Path buildCircle(RectF r, float[] p)
    {
        Path circle = new Path();
        float w=r.right-r.left, h=r.bottom-r.top;
        // cx, cy, radius
        float z_offsetx = (this.width-w)/2; // offset that centres the drawing area in the view
        float z_offsety = (this.height-h)/2;
        float x = z_offsetx+w*p[0];
        float y = z_offsety+h*p[1];
        float circle_r = h*0.6f;
        circle.addCircle(x,y,circle_r, Path.Direction.CW);
        return circle;
    }

    public final void buildPaths(){
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backgroundDrawable.setColors(new int[] { ContextCompat.getColor(context, R.color.TitleBackground_Grident_0), ContextCompat.getColor(context, R.color.TitleBackground_Grident_1), ContextCompat.getColor(context, R.color.TitleBackground_Grident_2) });

        backgroundDrawable.setUseLevel(false);
        backgroundDrawable.setGradientCenter(0.8f,0.8f);

        // Cleared so a rebuild does not append to stale entries and break the index alignment
        // between the lists.
        paths.clear();
        segments.clear();
        measures.clear();
        paints.clear();

        this.paint = new Paint();
        this.paint.setColor(ContextCompat.getColor(context, R.color.TitleColor)); // set path color
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true); // smooth the image
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        // A square area 86% of the view's width; below, h acts as its horizontal extent and w as
        // its vertical one.
        int h = (int) (this.width*0.86f);
        int w = (int) (h*1.0f);

        this.paint.setStrokeWidth(((this.width<=this.height)? this.width: this.height)*this.strokeRatio);

        if(h>this.width) {h=this.width; w=(int) (h*1.0f); }
        // A 100x50 view gives h = w = 86 at first, then w is clamped to 50 and h follows to 50.
        if(w>this.height) {w=this.height; h=(int) (w*1.0f); }

        // The area is centred and inset by the stroke width on every side: 100x100 gives (16.2,
        // 16.2, 83.8, 83.8).
        RectF r = new RectF((this.width-h)/2+this.paint.getStrokeWidth(), (this.height-w)/2+this.paint.getStrokeWidth(),
                (this.width-h)/2+h-this.paint.getStrokeWidth(), (this.height-w)/2+w-this.paint.getStrokeWidth());

        Paint circleP = new Paint();
        circleP.setStyle(Paint.Style.FILL);
        circleP.setAntiAlias(true);
        circleP.setStrokeJoin(Paint.Join.ROUND);
        circleP.setStrokeCap(Paint.Cap.ROUND);
        circleP.setColor(ContextCompat.getColor(this.context, R.color.CheckBox_Fill)); // set fill color

        Paint circleStroke = new Paint();
        circleStroke.setStyle(Paint.Style.STROKE);
        circleStroke.setAntiAlias(true);
        circleStroke.setStrokeJoin(Paint.Join.ROUND);
        circleStroke.setStrokeCap(Paint.Cap.ROUND);
        circleStroke.setColor(ContextCompat.getColor(this.context, R.color.CheckBox_Stroke)); // set path color
        // With a zero size the stroke width stays at the Paint default.
        if(this.width!=0 && this.height!=0) circleStroke.setStrokeWidth((float) (this.width*0.07)); // set path border width

        Paint line = new Paint();

        line.setColor(ContextCompat.getColor(this.context, R.color.CheckBox_tick)); // set path color
        line.setStyle(Paint.Style.STROKE);
        // The tick is 0.12 of the area's width: 67.6 px gives about 8.11 px.
        line.setStrokeWidth((float) ((r.right-r.left)*0.4*0.3)); // set path border width
        line.setAntiAlias(true);
        line.setStrokeJoin(Paint.Join.ROUND);
        line.setStrokeCap(Paint.Cap.ROUND);

        // Points are {x, y, flag} as fractions of the area; the tick uses only the move and line
        // flags.
        float[][] pathL0={{0.12f,0.55f,-1},{0.35f,0.82f,0},{0.84f,0.22f,0}}; // tick


        /*  Flag of each point: -1 starts a new stroke, 0 draws a line to the point,
         *  -2 curves to the point with the control point (x, previous y),
         *  -3 curves to the point with the control point (previous x, y).
         */

        paints.add(circleP);
        paths.add(this.buildCircle(r,new float[]{0.5f,0.5f}));

        paints.add(circleStroke);
        paths.add(this.buildCircle(r,new float[]{0.5f,0.5f}));

        paints.add(line);
        // build line
        Path l_0 = new Path();
        RectF re = r;  // r->re 沒有改scale 等於直接用r
        float w2=re.right-re.left, h2=re.bottom-re.top;  // r->re
        circleStroke.clearShadowLayer();
        for(int i=0;i<pathL0.length;i++)
        {
            // Because r is centred, these offsets equal r.left and r.top, 16.2 in the 100x100
            // example.
            float z_offsetx = (this.width-w2)/2; // offset that centres the drawing area in the view
            float z_offsety = (this.height-h2)/2;
            float x = z_offsetx+w2*pathL0[i][0];
            float y = z_offsety+h2*pathL0[i][1];
            // The first tick point there is (16.2+67.6*0.12, 16.2+67.6*0.55) = (24.31, 53.38).
            if(pathL0[i][2]==-1) l_0.moveTo(x,y);
            else if(pathL0[i][2]==-2)
            {
                float ctrl_y = pathL0[i-1][1]*h2+z_offsety;
                l_0.quadTo(x,ctrl_y,x,y);
            }
            else if(pathL0[i][2]==-3)
            {
                float ctrl_x = pathL0[i-1][0]*w2+z_offsetx;
                l_0.quadTo(ctrl_x,y,x,y);
            }
            else l_0.lineTo(x,y);
        }
        paths.add(l_0);


        // find length for each of the path
        for (int i=0;i<paths.size();i++){
            Path tmp = this.paths.get(i);
            PathMeasure m = new PathMeasure(tmp,false); // create measures
            measures.add(m);
            segments.add(new Path()); // create path(using in animating)
        }

        // Runs 0 to 1 over 250 ms, once; the attached listeners drive each frame and the end of
        // the animation.
        animator = ValueAnimator.ofFloat(0f,1f);

        animator.addUpdateListener(new PathAnimationListener(5, this));
        animator.addListener(new ViewAnimatorListener(15, this));
        animator.setRepeatCount(0);
        animator.setDuration(duration);

        built = true;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        if(built) {
            // checked is forced true so the tick stays drawn once the animation ends.
            if(animating){
                checked=true;
                // Everything except the last path, which is the tick.
                for (int i = 0; i < paths.size()-1; i++) {
                    canvas.drawPath(this.paths.get(i), this.paints.get(i));
                }

                // Starts at the last index, so it runs once, for the tick only.
                for (int i=measures.size()-1; i<measures.size(); i++){
                    // get current point of animating line.
                    float distance = measures.get(i).getLength()*progress;
                    // The cut covers [distance - offset*L, distance], with offset rising to 0.5 at
                    // mid-run and back to 0. With L = 100: progress 0.25 gives 0..25, 0.5 gives
                    // 0..50, 0.75 gives 50..75 and 1 gives an empty cut.
                    double offset = 0.5-Math.abs(progress-0.5);
                    float startD = (float) (distance - offset * measures.get(i).getLength());
                    // getSegment adds to the segment path without clearing it, so pieces from
                    // earlier frames stay and the tick builds up stroke by stroke.
                    measures.get(i).getSegment(startD, distance, segments.get(i), true);
                    canvas.drawPath(segments.get(i), this.paints.get(i));

                    // At the end of a run, nextContour moves the measure to the path's next stroke
                    // and the animation replays for it; the tick has a single stroke, so the else
                    // branch normally ends it.
                    if(progress>=1 && measures.get(i).nextContour() && !animator.isRunning()){
                        animator.start();
                        Log.i("test","重新繪");
                    }
                    else if(progress>=1 && !measures.get(i).nextContour() && !animator.isRunning()) {
                        Log.i("test","繪完成");
                        // The redraw then falls into the checked branch and draws the full tick.
                        animating=false;
                        invalidate();
                    }

                }
            }
            else if(checked)
            {
                for (int i = 0; i < paths.size(); i++) {
                    canvas.drawPath(this.paths.get(i), this.paints.get(i));
                }
            }
            else{
                // Unchecked: only the two circles.
                for (int i = 0; i < paths.size()-1; i++) {
                    canvas.drawPath(this.paths.get(i), this.paints.get(i));
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int w,int h,int old_w,int old_h)
    {
        super.onSizeChanged(w,h,old_w,old_h);
        // width and height must be set before buildPaths, since all geometry reads them.
        this.built = false;
        this.width = w;
        this.height = h;
        this.buildPaths();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // ACTION_UP is matched but does nothing; every event goes on to View's default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(event);
    }
    /**
     * Changes state without animation; clearing animating stops any tick drawing in progress.
     */
    public void setStatus(boolean status){
        if(status) {
            this.checked=true;
        }
        else {
            this.checked=false;
        }
        animating=false;
        invalidate();
    }
    public void setStatus_anim(boolean status){
        if(status) {
            this.checked=true;
            animating=true;
            // Fresh measures start again at the first contour after an earlier run moved past it,
            // and fresh segments drop the pieces drawn last time.
            measures.clear();
            segments.clear();
            for (int i=0; i<paths.size(); i++){
                measures.add(new PathMeasure(paths.get(i), false)); // create measures
                segments.add(new Path()); // create path(using in animating)
            }
            animator.start();
        }
        else{
            this.checked=false;
            animating=false;
        }
        invalidate();
    }
}
