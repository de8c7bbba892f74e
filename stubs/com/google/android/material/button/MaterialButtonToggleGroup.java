// Stand-in for Material's MaterialButtonToggleGroup: d tells whether child n is visible.
package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public static final int t = 0;

    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    public boolean d(int index) {
        return getChildAt(index).getVisibility() != View.GONE;
    }
}
