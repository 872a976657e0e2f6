/*
 * ButterKnife binding for PedometerRankFragment: the constructor finds five views in the inflated
 * layout, assigns them to the fragment's fields and routes clicks on back and month to its
 * onClick. ButterKnife.bind in the fragment's onCreateView creates it, and unbind, called from the
 * fragment's onDestroy, clears the fields and click listeners.
 */
package com.belrebex.pedometer.rank;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.pedometer.R;

public class PedometerRankFragment_ViewBinding implements Unbinder {
    private PedometerRankFragment target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View viewBack;
    private View viewMonth;

    public PedometerRankFragment_ViewBinding(final PedometerRankFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description text
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
        viewBack = view;
        // DebouncingOnClickListener ignores a click arriving before the previous one has been
        // re-enabled on the main thread, so a double tap on month does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
        target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
        viewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PedometerRankFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that belong to the destroyed
        // layout.
        target.back = null;
        target.month = null;
        target.title = null;
        target.tabLayout = null;
        target.viewPager = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMonth.setOnClickListener(null);
        viewMonth = null;
    }
}
