// Stand-in for Material's date picker: f0 is its input mode, L switches to another.
package com.google.android.material.datepicker;

public class k_2 {
    public int f0 = 1;

    public void L(int inputMode) {
        f0 = inputMode;
    }
}
