// Stand-in for the Google Mobile Ads size, which no registry serves: there is no ad network here.
package com.google.android.gms.ads;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
