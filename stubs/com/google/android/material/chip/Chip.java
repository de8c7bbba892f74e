// Stand-in for Material's Chip: q is its close-icon click listener, A its accessibility helper and
// B whether the close icon is shown.
package com.google.android.material.chip;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import chips.ChipViewHost;

public class Chip extends AppCompatCheckBox {
    public View.OnClickListener q;
    public ChipViewHost A;
    public boolean B;

    public Chip(Context context) {
        super(context);
    }
}
