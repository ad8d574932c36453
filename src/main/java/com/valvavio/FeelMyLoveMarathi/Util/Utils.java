package com.valvavio.FeelMyLoveMarathi.Util;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {

    /**
     * How many columns of widthDp fit across the screen, at least one.
     */
    public static int getMaxColumnsForScreen(Context context, int widthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(1, (int) (metrics.widthPixels / metrics.density) / widthDp);
    }
}
