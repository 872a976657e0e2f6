/*
 * Binds the URL text view and routes taps on the scan row to onViewClicked. It keeps the scan row
 * so unbind can detach its listener.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PCManagerActivity_ViewBinding implements Unbinder {
    private PCManagerActivity target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View scanLayoutView;

    public PCManagerActivity_ViewBinding(final PCManagerActivity target, View source) {
        this.target = target;

        View view;
        target.urlTv = Utils.findRequiredViewAsType(source, R.id.url_tv, "field 'urlTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.scan_layout, "method 'onViewClicked'");
        scanLayoutView = view;
        // The debouncing listener ignores taps that follow another too quickly, so a double tap
        // opens the scanner once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PCManagerActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.urlTv = null;

        // Removing the listener drops the view's reference to the activity.
        scanLayoutView.setOnClickListener(null);
        scanLayoutView = null;
    }
}
