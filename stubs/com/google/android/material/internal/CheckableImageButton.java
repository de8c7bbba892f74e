// Stand-in for Material's CheckableImageButton: n is whether it can be checked.
package com.google.android.material.internal;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageButton;

public class CheckableImageButton extends AppCompatImageButton {
    public boolean n = true;
    public boolean checked;

    public CheckableImageButton(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }
}
