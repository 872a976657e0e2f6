/*
 * Connects LaterDealFragment to its layout by filling its view fields and sending clicks on four
 * views to its click method. The constructor looks up each required view in source and casts the
 * ones stored in fields, keeping each clickable view so unbind can remove its listener. unbind
 * nulls the fragment's fields and listeners and works only once; a second call throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.MyRecyclerView;
import com.belrebex.sdcy.R;

public class LaterDealFragment_ViewBinding implements Unbinder {
    private LaterDealFragment target;

    /**
     * Held only so unbind can detach the listeners set in the constructor.
     */
    private View viewTvSelect;
    private View viewTvDelete;
    private View viewBack;
    private View viewTvRight;

    /**
     * Each lookup throws if its id is absent from source, with the quoted text naming the field or
     * method involved. DebouncingOnClickListener suppresses repeated clicks in quick succession
     * before calling click.
     */
    public LaterDealFragment_ViewBinding(final LaterDealFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'click'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", CustomizedButton.class);
        viewTvSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'click'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomizedButton.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'title'", RelativeLayout.class);
        // back and tv_right have no fields in the fragment; they are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.back, "method 'click'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'click'");
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Clears target first so a repeat call fails at the check instead of touching fields that are
     * already null.
     */
    @Override
    public void unbind() {
        LaterDealFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelect = null;
        target.tvDelete = null;
        target.bottomLayout = null;
        target.recyclerView = null;
        target.title = null;

        viewTvSelect.setOnClickListener(null);
        viewTvSelect = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }

}
