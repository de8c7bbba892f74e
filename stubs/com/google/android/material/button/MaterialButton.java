// Stand-in for Material's MaterialButton: a checkable button whose background its helper sets.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatButton;

public class MaterialButton extends AppCompatButton {
    public boolean checked;

    public MaterialButton(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }
}
