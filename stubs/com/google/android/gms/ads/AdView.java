// Stand-in for com.google.android.gms.ads.AdView: an empty banner view (no ad service here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads nothing; the banner stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
