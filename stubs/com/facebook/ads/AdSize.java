// Stand-in for the Facebook Audience Network SDK, which is not served here: a banner's size.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
