// Stand-in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView): a plain box
// showing the word "Ad". It serves no ad; a load only ends by telling the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import adrequest.AdLoadRequest;

public class AdView extends TextView {
    private r2.b_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    public void setAdListener(r2.b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: none is served, the listener hears the load end. */
    public void a(AdLoadRequest request) {
        post(() -> {
            if (listener != null) listener.d();
        });
    }
}
