/*
 * ButterKnife binding for CropperHistoricalActivity: the constructor finds the recycler view and
 * the empty layout in source and fails if either id is missing or of the wrong type. unbind clears
 * both fields and may be called only once.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class CropperHistoricalActivity_ViewBinding implements Unbinder {
    private CropperHistoricalActivity target;

    public CropperHistoricalActivity_ViewBinding(CropperHistoricalActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CropperHistoricalActivity target = this.target;
        // A second unbind throws, because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyLayout = null;
    }
}
