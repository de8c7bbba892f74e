/*
 * Turns each frame of a ValueAnimator into redrawn view state. Kinds 2, 3, 4 and 6 use the
 * animated value as a fraction to cut every stored path down to its traced part. Kind 5 stores the
 * value as the check box's progress, and kind 7 uses it to rebuild the switch thumb's path. Each
 * case then calls invalidate on the target so the view draws the new state. kind and target are
 * fixed at construction: target must be of the type that kind casts to, or the cast throws, and an
 * unlisted kind does nothing.
 */
package anim;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.List;

import pgws.project.notebook.Main_Page.View.Delete_Button;
import pgws.project.notebook.Main_Page.View.ShowData_Sort3_Img;
import pgws.project.notebook.Main_Page.View.Title;
import pgws.project.notebook.Main_Page.View.my_CheckBox;
import pgws.project.notebook.View.mImage;
import pgws.project.notebook.View.my_Switch;

/**
 * Drives a view's drawing animation: kinds 2, 3, 4 and 6 trace each path up to the animated
 * fraction, 5 moves the check box tick, 7 moves the switch thumb.
 */
public final class PathAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public PathAnimationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator; an animator producing Integer values would throw
        // ClassCastException here.
        float value = (Float) animation.getAnimatedValue();
        switch (kind) {
            case 2:
                trace(((Delete_Button) target).path, ((Delete_Button) target).pathMeasures, ((Delete_Button) target).aniPath, value);
                ((Delete_Button) target).invalidate();
                break;
            case 3:
                trace(((ShowData_Sort3_Img) target).paths, ((ShowData_Sort3_Img) target).measures, ((ShowData_Sort3_Img) target).animatedPaths, value);
                ((ShowData_Sort3_Img) target).invalidate();
                break;
            case 4:
                trace(((Title) target).paths, ((Title) target).measures, ((Title) target).segments, value);
                ((Title) target).invalidate();
                break;
            case 5:
                ((my_CheckBox) target).progress = value;
                ((my_CheckBox) target).invalidate();
                break;
            case 6:
                trace(((mImage) target).paths, ((mImage) target).pathMeasures, ((mImage) target).animatedPaths, value);
                ((mImage) target).invalidate();
                break;
            case 7: {
                my_Switch sw = (my_Switch) target;
                // A new float array is made on every frame, holding the animated value and then
                // 0.5, and the rebuilt path replaces thumbPath.
                sw.thumbPath = sw.buildThumbPath(sw.trackBounds, new float[]{value, 0.5f});
                sw.invalidate();
                break;
            }
        }
    }

    // Each segment path becomes the first fraction of every stroke (contour) of its path.
    public static void trace(List paths, List measures, List segments, float fraction) {
        // The loop stops at the shorter of measures and segments, so extra entries in either are
        // left untouched; paths must hold at least that many entries, or get throws.
        for (int i = 0; i < measures.size() && i < segments.size(); i++) {
            PathMeasure measure = (PathMeasure) measures.get(i);
            Path segment = (Path) segments.get(i);
            // getSegment appends to its destination, so without this reset the segments of earlier
            // frames would pile up in the same path.
            segment.reset();
            // forceClosed is false, so open strokes are measured as drawn, without a closing line
            // back to their start.
            measure.setPath((Path) paths.get(i), false);
            do {
                // Each contour contributes its first length times fraction; a contour 200 long at
                // fraction 0.25 adds its first 50 units. nextContour moves the measure on, so
                // every contour goes into the one segment path.
                measure.getSegment(0, measure.getLength() * fraction, segment, true);
            } while (measure.nextContour());
        }
    }
}
