/*
 * Fills VisitorInputCodeActivity's view fields from a root view and connects six of those views to
 * its onViewClicked handler. unbind() reverses this by clearing the fields and detaching the click
 * listeners. A view that carries a listener is also kept in a private field, so it can be reached
 * in unbind() after the target's fields are nulled.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.sdcy.R;

public class VisitorInputCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which uses it to detect a second call.
     */
    private VisitorInputCodeActivity target;

    /**
     * Private copies of the clickable views. unbind() detaches their listeners after the
     * activity's own fields have already been cleared.
     */
    private View topLayoutView;
    private View reservationItemView;
    private View historItemView;
    private View bottomLayoutView;
    private View scanIconView;
    private View ibSubmitView;

    /**
     * Each id is looked up under source, and a missing view fails at once with an error naming the
     * field or method given in the description string.
     */
    public VisitorInputCodeActivity_ViewBinding(final VisitorInputCodeActivity target, View source) {
        this.target = target;

        View view;
        target.inputCodeLayout = Utils.findRequiredView(source, R.id.input_code_layout, "field 'inputCodeLayout'");
        // The same view becomes the activity's field and this object's private copy.
        view = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout' and method 'onViewClicked'");
        target.topLayout = view;
        topLayoutView = view;
        // Every clickable view forwards to the single onViewClicked, which tells them apart by id.
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reservation_item, "field 'reservationItem' and method 'onViewClicked'");
        target.reservationItem = view;
        reservationItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.histor_item, "field 'historItem' and method 'onViewClicked'");
        target.historItem = view;
        historItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout' and method 'onViewClicked'");
        target.bottomLayout = view;
        bottomLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_icon, "field 'scanIcon' and method 'onViewClicked'");
        target.scanIcon = view;
        scanIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The typed lookup also checks that the view is an EditText.
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_submit, "field 'ibSubmit' and method 'onViewClicked'");
        // The view is kept untyped for its listener, while the field receives it cast to
        // CustomizedButton. The cast fails if the layout uses another type.
        target.ibSubmit = Utils.castView(view, R.id.ib_submit, "field 'ibSubmit'", CustomizedButton.class);
        ibSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a field only; no click listener is attached.
        target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    }

    @Override
    public void unbind() {
        VisitorInputCodeActivity target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above catches any later call.
        this.target = null;

        target.inputCodeLayout = null;
        target.topLayout = null;
        target.reservationItem = null;
        target.historItem = null;
        target.bottomLayout = null;
        target.scanIcon = null;
        target.codeEt = null;
        target.ibSubmit = null;
        target.rootLayout = null;

        // The activity's fields are already null, so listeners are removed through the private
        // copies.
        topLayoutView.setOnClickListener(null);
        topLayoutView = null;
        reservationItemView.setOnClickListener(null);
        reservationItemView = null;
        historItemView.setOnClickListener(null);
        historItemView = null;
        bottomLayoutView.setOnClickListener(null);
        bottomLayoutView = null;
        scanIconView.setOnClickListener(null);
        scanIconView = null;
        ibSubmitView.setOnClickListener(null);
        ibSubmitView = null;
    }
}
