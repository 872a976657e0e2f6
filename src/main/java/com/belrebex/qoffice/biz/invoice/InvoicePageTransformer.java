/*
 * Shrinks pager pages as they move away from the centre, giving a scale of 1 at position 0 and
 * 0.90 at position -1 or 1 and beyond.
 */
package com.belrebex.qoffice.biz.invoice;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class InvoicePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Clamping keeps off-screen pages at the minimum scale; for example, position 0.5 gives
        // 0.5 * 0.1 + 0.9 = 0.95.
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        float size = 0.90f;

        // scales linearly from size at the edges to 1 at the centre
        float scale = (position < 0 ? position + 1 : 1 - position) * (1 - size) + size;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            page.getParent().requestLayout();
        }
    }
}
