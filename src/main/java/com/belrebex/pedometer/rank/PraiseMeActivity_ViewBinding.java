/*
 * ButterKnife binding for PraiseMeActivity: it finds the list and empty view by id, assigns them
 * to the activity's fields and routes clicks on the back view to back. ButterKnife.bind in
 * onCreate creates it against the activity's window, and unbind clears the fields and detaches the
 * listener, throwing if called a second time.
 */
package com.belrebex.pedometer.rank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.pedometer.R;

public class PraiseMeActivity_ViewBinding implements Unbinder {
    private PraiseMeActivity target;

    private View viewBack;

    public PraiseMeActivity_ViewBinding(final PraiseMeActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_praised_list, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
        target.mStandardEmptyView = Utils.findRequiredViewAsType(source, R.id.sev_praise, "field 'mStandardEmptyView'", StandardEmptyView.class);
        // Back has no field, only a click method, so just the view itself is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        // Debounced so repeated taps before the re-enable trigger back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        PraiseMeActivity target = this.target;
        // target is cleared on the first call, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStandardEmptyView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
