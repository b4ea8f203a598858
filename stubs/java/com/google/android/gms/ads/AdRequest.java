// Stand-in for the Google Mobile Ads SDK (see README): no ad ever loads and no callback fires.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
