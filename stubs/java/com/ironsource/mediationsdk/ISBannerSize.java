// Stand-in for the ironSource mediation SDK (see README): no ad ever loads and no callback fires.
package com.ironsource.mediationsdk;

public enum ISBannerSize {
    BANNER
}
