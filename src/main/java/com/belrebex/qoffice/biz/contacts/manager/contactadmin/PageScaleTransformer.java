package com.belrebex.qoffice.biz.contacts.manager.contactadmin;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Scales each page by its distance from the centre of the pager.
 */
public class PageScaleTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Clamping to [-1, 1] keeps pages further off-screen at the minimum scale.
        if (position < -1) {    // [-Infinity,-1) 
            // This page is way off-screen to the left.
            position = -1;
        } else if (position > 1) { // (1,+Infinity]
            // This page is way off-screen to the right.
            position = 1;
        }

        // Scale is linear in distance: 1.2 at position 0, 0.9 at ±0.5, and 0.6 at ±1.
        float scale = 0.6f*((position >= 0.0f) ? 1 - position : position + 1) + 0.6f;

        page.setScaleX(scale);
        page.setScaleY(scale);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){           
            page.getParent().requestLayout();
        }
    }

}
