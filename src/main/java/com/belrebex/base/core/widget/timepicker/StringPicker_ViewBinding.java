/*
 * Wires StringPicker's annotated fields to views found under the given root, and routes clicks on
 * the confirm and cancel views to the picker's confirm and cancel methods. The constructor fills
 * the fields. unbind reverses this by clearing the fields and the click listeners, and it may run
 * only once.
 */
package com.belrebex.base.core.widget.timepicker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.R;

public class StringPicker_ViewBinding implements Unbinder {
    private StringPicker target;

    /**
     * Kept so unbind can detach the click listener from the confirm view; view2831 does the same
     * for cancel.
     */
    private View view2862;
    private View view2831;

    public StringPicker_ViewBinding(final StringPicker target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the layout lacks the id or the view has another type,
        // so a layout mismatch fails here rather than later.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.pickerView = Utils.findRequiredViewAsType(source, R.id.picker_view, "field 'pickerView'", PickerView.class);
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'confirm'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        view2862 = view;
        // The debouncing listener swallows rapid repeated clicks, so a double tap calls confirm
        // once.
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
        StringPicker target = this.target;
        // A second unbind throws, since the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.pickerView = null;
        target.confirmTv = null;
        target.cancelTv = null;

        view2862.setOnClickListener(null);
        view2862 = null;
        view2831.setOnClickListener(null);
        view2831 = null;
    }
}
