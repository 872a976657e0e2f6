/*
 * Connects ChangePhoneActivity's two view fields and its click handler to views found under a root
 * view, and undoes that on unbind. The constructor looks up each required view by id, stores it in
 * the activity's field, and keeps the clickable view here so its listener can be removed later.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.sdcy.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;

    private View changeBtnView;

    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id; the description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.change_btn, "field 'changeBtn' and method 'onViewClicked'");
        target.changeBtn = Utils.castView(view, R.id.change_btn, "field 'changeBtn'", CustomizedButton.class);
        changeBtnView = view;
        // The debouncing listener collapses rapid repeat taps into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.currentPhoneTv = Utils.findRequiredViewAsType(source, R.id.current_phone_tv, "field 'currentPhoneTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.changeBtn = null;
        target.currentPhoneTv = null;

        // Detaching the listener drops the anonymous class's reference to the activity, so a view
        // that outlives the binding does not hold on to it.
        changeBtnView.setOnClickListener(null);
        changeBtnView = null;
    }
}
