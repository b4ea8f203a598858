// Stand-in for the Audience Network SDK (see README): no ad ever loads and no callback fires.
package com.facebook.ads;

public interface Ad {
}
