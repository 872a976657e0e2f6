package com.belrebex.qoffice.biz.im.view.selectText;

import android.content.res.Resources;

/**
 * Sizes shared by the text-selection views.
 */
public class SelectTextUtil {

    static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Gap in px kept between the selected text and the operation bar.
     */
    public static int getFixHeight() {
        return dp(8);
    }
}
