/*
 * Binds BaseFilterActivity's views. The constructor looks up the recycler view and both buttons by
 * id and stores them in the activity's fields. It routes clicks on reset, confirm and back to
 * onViewClicked through debouncing listeners. It keeps its own references to the clicked views, so
 * unbind can detach the listeners and clear the activity's fields.
 */
package com.belrebex.qoffice.biz.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.sdcy.R;

public class BaseFilterActivity_ViewBinding implements Unbinder {
    private BaseFilterActivity target;

    private View backView;
    private View resetView;
    private View confirmView;

    public BaseFilterActivity_ViewBinding(final BaseFilterActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'recyclerViewFilter'", RecyclerView.class);
        // findRequiredView throws IllegalStateException, naming the field and method in its
        // message, if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.cb_filter_reset, "field 'cbFilterReset' and method 'onViewClicked'");
        target.cbFilterReset = Utils.castView(view, R.id.cb_filter_reset, "field 'cbFilterReset'", CustomizedButton.class);
        resetView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so a double tap on confirm does not call setResult and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_filter_confirm, "field 'cbFilterConfirm' and method 'onViewClicked'");
        target.cbFilterConfirm = Utils.castView(view, R.id.cb_filter_confirm, "field 'cbFilterConfirm'", CustomizedButton.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view has no field in the activity, so only its listener reference is kept here
        // for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseFilterActivity target = this.target;
        // unbind works once; a second call throws instead of touching the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewFilter = null;
        target.cbFilterReset = null;
        target.cbFilterConfirm = null;

        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
