// Stand-in for the Google Mobile Ads SDK (see README): no ad ever loads and no callback fires.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
