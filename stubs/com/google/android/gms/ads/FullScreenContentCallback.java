// Stand-in for com.google.android.gms.ads.FullScreenContentCallback: full-screen ad events (none happen here).
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
