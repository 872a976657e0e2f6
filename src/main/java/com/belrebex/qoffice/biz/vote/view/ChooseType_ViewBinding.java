/*
 * Connects a ChooseType to its views: each required view is looked up in the source view and cast
 * into the matching field, and the three clickable views get debounced handlers calling confirm,
 * cancel and dismiss. unbind clears all of that, once.
 */
package com.belrebex.qoffice.biz.vote.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.timepicker.PickerView;
import com.belrebex.sdcy.R;

public class ChooseType_ViewBinding implements Unbinder {
    private ChooseType target;

    /**
     * Views holding click listeners are kept here so unbind can detach the listeners; the layout
     * view has no field on the target.
     */
    private View confirmView;
    private View cancelView;
    private View layoutView;

    /**
     * findRequiredView fails when an id is missing from the source; the description strings name
     * the field or method for that error.
     */
    public ChooseType_ViewBinding(final ChooseType target, View source) {
        this.target = target;

        View view;
        target.pvType = Utils.findRequiredViewAsType(source, R.id.pvType, "field 'pvType'", PickerView.class);
        // The confirm view serves as both the btnConfirm field and the click target, so it is
        // fetched once and then cast.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirm'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout, "method 'dismiss'");
        layoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseType target = this.target;
        // Unbinding is one-shot: target is nulled first, so a second call throws instead of
        // detaching again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pvType = null;
        target.btnConfirm = null;
        target.dialog_title = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
