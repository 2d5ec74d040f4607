package com.dravevio.ui.utils;

import android.content.Context;

/**
 * dp to px conversion by the screen's density.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
