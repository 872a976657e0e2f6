/*
 * Binds PickerActivity's picker view and title and routes the cancel and confirm buttons to cancel
 * and confirm through debouncing listeners. unbind nulls the fields, detaches the listeners, and
 * throws if called twice.
 */
package com.belrebex.pedometer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.timepicker.PickerView;

public class PickerActivity_ViewBinding implements Unbinder {
    private PickerActivity target;

    private View cancelView;
    private View confirmView;

    public PickerActivity_ViewBinding(PickerActivity target, View source) {
        this.target = target;

        View view;
        target.pickerView = Utils.findRequiredViewAsType(source, R.id.picker_view, "field 'pickerView'", PickerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The cancel button gets no field, only a listener, so its view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'confirm'");
        confirmView = view;
        // Debouncing keeps a double tap from calling confirm, and so setting the result, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        PickerActivity target = this.target;
        // target is nulled on the first unbind, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.pickerView = null;
        target.tvTitle = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

    }
}
