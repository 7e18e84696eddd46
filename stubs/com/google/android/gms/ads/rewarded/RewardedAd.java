// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd: loading always fails (no ad service here).
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAd {
    /** Posts onAdFailedToLoad (code 3, no fill) on the main looper; no ad is ever loaded. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(3, "No ad service here", "com.google.android.gms.ads")));
    }
}
