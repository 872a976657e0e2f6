/*
 * Connects StringThreePicker's title, three picker columns and two button fields to views under
 * the given root, and routes confirm and cancel clicks to the picker's methods. The constructor
 * must run before the picker's fields are used. unbind clears those fields and detaches both click
 * listeners, and a second unbind throws.
 */
package com.belrebex.base.core.widget.timepicker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.R;

public class StringThreePicker_ViewBinding implements Unbinder {
    private StringThreePicker target;

    /**
     * Held only so unbind can remove the confirm listener; view2831 plays the same part for
     * cancel.
     */
    private View view2862;
    private View view2831;

    public StringThreePicker_ViewBinding(final StringThreePicker target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // Each column lookup throws if the layout lacks its id or holds a different view type.
        target.picker1View = Utils.findRequiredViewAsType(source, R.id.picker1_view, "field 'picker1View'", PickerView.class);
        target.picker2View = Utils.findRequiredViewAsType(source, R.id.picker2_view, "field 'picker2View'", PickerView.class);
        target.picker3View = Utils.findRequiredViewAsType(source, R.id.picker3_view, "field 'picker3View'", PickerView.class);
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'confirm'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        view2862 = view;
        // Clicks are debounced, so rapid repeated taps on confirm reach confirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'cancel'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        view2831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        StringThreePicker target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.titleTv = null;
        target.picker1View = null;
        target.picker2View = null;
        target.picker3View = null;
        target.confirmTv = null;
        target.cancelTv = null;

        // Removing the listeners drops the references to the picker held by the anonymous listener
        // classes.
        view2862.setOnClickListener(null);
        view2862 = null;
        view2831.setOnClickListener(null);
        view2831 = null;
    }
}
