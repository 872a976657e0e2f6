/*
 * Binds InvoiceListActivity's pager, page labels and scan view to the source view, and routes taps
 * on the add and scan buttons to btnClick, which tells them apart by view id. The scan view is
 * both a field and a click target, while the add button is only a click target. Both button views
 * are kept so unbind can remove their listeners after clearing the fields; a second unbind throws.
 */
package com.belrebex.qoffice.biz.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class InvoiceListActivity_ViewBinding implements Unbinder {
    private InvoiceListActivity target;

    private View scanView;
    private View addView;

    public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
        this.target = target;

        View view;
        target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
        target.mTvPageTotal = Utils.findRequiredViewAsType(source, R.id.tv_page_total, "field 'mTvPageTotal'", TextView.class);
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.fi_scan, "field 'mFiScan' and method 'btnClick'");
        target.mFiScan = view;
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.fi_add, "method 'btnClick'");
        addView = view;
        // Both buttons share btnClick, whose switch on the view id decides what the tap does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPage = null;
        target.mTvPageTotal = null;
        target.mFiScan = null;
        target.mViewPager = null;

        scanView.setOnClickListener(null);
        scanView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
