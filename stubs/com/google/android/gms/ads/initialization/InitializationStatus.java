// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus: the result of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
