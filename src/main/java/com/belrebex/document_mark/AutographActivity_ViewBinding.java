/*
 * Finds the three views AutographActivity needs in its layout and assigns them to its fields. It
 * also routes clicks from complete, back and clear to its onClick. unbind reverses this once: it
 * nulls target, so a second call throws IllegalStateException.
 */
package com.belrebex.document_mark;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.belrebex.sdcy.R;

public class AutographActivity_ViewBinding implements Unbinder {
    private AutographActivity target;

    private View viewFiBack;
    private View viewBtnComplete;
    private View viewLlClear;

    public AutographActivity_ViewBinding(final AutographActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, so each of these ids must exist in the
        // layout returned by getLayoutId.
        target.mTvAutograph = Utils.findRequiredView(source, R.id.tv_autograph, "field 'mTvAutograph'");
        target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
        // btn_complete is both a field, which onSigned and clear enable and disable, and a click
        // source. One lookup serves both.
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
        target.mBtnComplete = view;
        viewBtnComplete = view;
        // The debouncing listener ignores a repeated click that arrives before the previously
        // accepted click has been processed. A quick double tap on complete therefore starts only
        // one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_back, "method 'onClick'");
        viewFiBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
        viewLlClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AutographActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAutograph = null;
        target.mSignaturePad = null;
        target.mBtnComplete = null;

        // The view fields exist only so unbind can detach each click listener, which holds a
        // reference to the activity.
        viewBtnComplete.setOnClickListener(null);
        viewBtnComplete = null;
        viewFiBack.setOnClickListener(null);
        viewFiBack = null;
        viewLlClear.setOnClickListener(null);
        viewLlClear = null;
    }
}
