// Stand-in for Material's NavigationMenuItemView: G is whether its item can be checked.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

public class NavigationMenuItemView extends LinearLayout {
    public boolean G;

    public NavigationMenuItemView(Context context) {
        super(context);
    }
}
