package pgws.project.notebook.Main_Page.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import listener.ViewAnimatorListener;

import anim.PathAnimationListener;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import pgws.project.notebook.R;

import tasks.DeferredColorRunnable;

/**
 * Draws the title as stroked letter paths scaled to the view. All geometry comes from width and
 * height, so it is rebuilt on every size change.
 */
public class Title extends View {
    public int width=0,height=0; // in pixel
    public Paint paint;
    public final float strokeRatio = 0.092f; // stroke width relative to the view's shorter side

    public ValueAnimator animator; // animation to draw the path
    public final ArrayList<PathMeasure> measures = new ArrayList<>(); // needed to measure & draw segments
    public final ArrayList<Path> paths = new ArrayList<>(); // characters
    public final ArrayList<Path> segments = new ArrayList<>(); // characters(animating)

    // about animation & paint
    public boolean ready = false; // determine whether path is built, to avoid empty GUI when init
    // ready will be true once buildPaths build finish.
    public final int duration = 1500;
    public final Context context;

    /**
     * Width and height are still 0 here, so this first build yields degenerate paths. The real
     * geometry comes from onSizeChanged.
     */
    public Title(Context context,AttributeSet attributeSet)
    {
        super(context,attributeSet);
        this.context = getContext();
        this.buildPaths();
    }

    public final Path buildCircle(RectF r,float[] p)
    {
        Path circle = new Path();
        float w=r.right-r.left, h=r.bottom-r.top;
        // cx, cy, radius
        float z_offsetx = (this.width-w)/2; // offset that centres the drawing area in the view
        float z_offsety = (this.height-h)/2;
        float x = z_offsetx+w*p[0];
        float y = z_offsety+h*p[1];
        float circle_r = h*0.26f;
        circle.addCircle(x,y,circle_r, Path.Direction.CW);
        return circle;
    }

    /**
     * Each call also sets the shared paint's shadow, offset by stroke/2.7 on both axes; a 9.2 px
     * stroke gives about 3.4 px. A set should start with flag -1. A line before any moveTo starts
     * at the view origin, and -2 or -3 on the first point reads set[-1] and throws.
     */
    public final Path buildPath(RectF r,float[][] set)
    {
        Path path = new Path();
        float w=r.right-r.left, h=r.bottom-r.top;
        this.paint.setShadowLayer(1,this.paint.getStrokeWidth()/2.7f,this.paint.getStrokeWidth()/2.7f, ContextCompat.getColor(context, R.color.TitleShadowColor));
        for(int i=0;i<set.length;i++)
        {
            float z_offsetx = (this.width-w)/2; // offset that centres the drawing area in the view
            float z_offsety = (this.height-h)/2;
            float x = z_offsetx+w*set[i][0];
            float y = z_offsety+h*set[i][1];

            /*  Flag of each point: -1 starts a new stroke, 0 draws a line to the point,
             *  -2 curves to the point with the control point (x, previous y),
             *  -3 curves to the point with the control point (previous x, y).
             */
            if(set[i][2]==-1)
                path.moveTo(x,y);
            else if(set[i][2]==-2)
            {
                float ctrl_y = set[i-1][1]*h+z_offsety;
                path.quadTo(x,ctrl_y,x,y);
            }
            else if(set[i][2]==-3)
            {
                float ctrl_x = set[i-1][0]*w+z_offsetx;
                path.quadTo(ctrl_x,y,x,y);
            }
            else path.lineTo(x,y);
        }
        return path;
    }

    /**
     * Rebuilds paint, paths, measures and segments for the current size, keeping the three lists
     * index-aligned. A fresh Paint replaces the old one and keeps only its colour, TitleColor on the
     * first build.
     */
    public final void buildPaths(){
        int color = paint == null ? ContextCompat.getColor(context, R.color.TitleColor) : paint.getColor();
        paint = new Paint();
        paint.setColor(color); // set path color
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true); // smooth the image
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paths.clear(); // remove old paths
        segments.clear();
        measures.clear();
        // The drawing area is kept at 6:1. A 600 px wide view gives areaWidth = 540 and
        // areaHeight = 90.
        int areaWidth = (int) (this.width*0.90f);
        int areaHeight = (int) (areaWidth*0.16666667f);

        // Must come before the rectangle and the letters, since both read the stroke width. A
        // 600x200 view gives 200 x 0.092 = 18.4 px.
        paint.setStrokeWidth(((this.width<=this.height)? this.width: this.height)*this.strokeRatio);

        if(areaWidth>this.width) {areaWidth=this.width; areaHeight=(int) (areaWidth*6.0f); }
        // A view too low for the 6:1 area clamps the height and rescales the width: 600x60 gives
        // areaHeight = 60, areaWidth = 360.
        if(areaHeight>this.height) {areaHeight=this.height; areaWidth=(int) (areaHeight*6.0f); }

        RectF r = new RectF((this.width-areaWidth)/2+this.paint.getStrokeWidth(), (this.height-areaHeight)/2+this.paint.getStrokeWidth(),
                (this.width-areaWidth)/2+areaWidth-this.paint.getStrokeWidth(), (this.height-areaHeight)/2+areaHeight-this.paint.getStrokeWidth());
        // drawing area, inset by the stroke width

        // Each point is {x, y, flag} relative to the drawing area; see buildPath for the flags.
        float[][] pathN={{0,0.9f,-1},{0,0.15f,0},{0.08f,0.9f,0},{0.08f,0.15f,0}}; // N
        float[][] pathT={{0.275f,0.45f,-1},{0.335f,0.45f,0},{0.30f,0.25f,-1},{0.30f,0.87f,0},{0.32f,0.92f,-3},{0.335f,0.87f,-2}}; // t
        float[][] pathE={{0.405f,0.63f,-1},{0.475f,0.63f,0},{0.44f,0.34f,-3},{0.405f,0.63f,-2},{0.435f,0.93f,-3},{0.475f,0.86f,-2}}; // e
        float[][] pathB={{0.55f,0.9f,-1},{0.55f,0.15f,0},{0.59f,0.15f,0},{0.62f,0.333f,-2},{0.59f,0.5f,-3},
                {0.550f,0.5f,0},{0.59f,0.5f,0},{0.625f,0.7f,-2},{0.59f,0.9f,-3},{0.55f,0.9f,0},}; // B
        float[][] pathK={{0.92f,0.9f,-1},{0.92f,0.15f,0},{0.92f,0.7f,0},{0.98f,0.4f,0},{0.94f,0.6f,0},{0.98f,0.9f,0}}; // k

        // Drawing order follows this list, and each entry gets the measure and segment at the same
        // index below.
        paths.add(this.buildPath(r,pathN)); // N
        paths.add(this.buildCircle(r,new float[]{0.18f,0.66f})); // o
        paths.add(this.buildPath(r,pathT)); // t
        paths.add(this.buildPath(r,pathE)); // e
        paths.add(this.buildPath(r,pathB)); // B

        paths.add(this.buildCircle(r,new float[]{0.71f,0.66f})); // o
        paths.add(this.buildCircle(r,new float[]{0.83f,0.66f})); // o
        paths.add(this.buildPath(r,pathK)); // k


        // find length for each of the path
        for (int i=0;i<this.paths.size();i++){
            Path tmp = this.paths.get(i);
            PathMeasure m = new PathMeasure(tmp,false); // create measures
            measures.add(m);
            segments.add(new Path()); // create path(using in animating)
        }

        // A new animator, 0 to 1 over 1500 ms with no repeat, is created and started on every
        // rebuild, including the one from the constructor.
        animator = ValueAnimator.ofFloat(0f,1f);

        animator.addUpdateListener(new PathAnimationListener(4, this));
        animator.addListener(new ViewAnimatorListener(14, this));
        animator.setRepeatCount(0);
        animator.setDuration(duration);
        animator.start();
        ready = true;
        invalidate();
    }

    /**
     * The change is queued with post, so it runs later on the UI thread rather than during this
     * call.
     */
    public void setPaintColor(int color)
    {
        post(new DeferredColorRunnable(this, color, 7));
    }
    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        if(this.ready) {
            // The animated segments are drawn, all with the one shared paint.
            for (int i = 0; i < segments.size(); i++) {
                canvas.drawPath(this.segments.get(i), paint);
            }
        }
    }
    @Override
    public final void onSizeChanged(int w,int h,int old_w,int old_h)
    {
        super.onSizeChanged(w,h,old_w,old_h);
        // Width and height must be stored before buildPaths, which derives all geometry from them.
        this.ready = false;
        this.width = w;
        this.height = h;
        this.buildPaths();
    }
}
