/*
 * Connects MeetDataListActivity's annotated fields and its click handler to the layout. The
 * constructor finds each view by ID, checks its type and stores it in the activity. It also gives
 * the two year arrows, the add button and the back view a debouncing listener that forwards to
 * target.onClick. Those four views are kept here so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class MeetDataListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; null means the bindings are already cleared.
     */
    private MeetDataListActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View viewImgLeft;
    private View viewImgRight;
    private View viewFabAdd;
    private View viewBack;

    /**
     * There is no base binding here: the class implements Unbinder itself, and unbind does not
     * call any super.
     */
    public MeetDataListActivity_ViewBinding(final MeetDataListActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_left, "field 'lastYear' and method 'onClick'");
        target.lastYear = Utils.castView(view, R.id.img_left, "field 'lastYear'", ImageView.class);
        viewImgLeft = view;
        // Repeated clicks in quick succession reach onClick once, so one tap moves the year by
        // exactly one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "field 'nextYear' and method 'onClick'");
        target.nextYear = Utils.castView(view, R.id.img_right, "field 'nextYear'", ImageView.class);
        viewImgRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_group_member_recyclerView, "field 'mRecyclerView'", com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onClick'");
        target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
        viewFabAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_workbench, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // The back view has no activity field and is bound only for its click, but the lookup is
        // still required, so the layout must contain it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is used so the fields can be cleared after this.target is nulled; a second
        // call throws.
        MeetDataListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only fields are cleared; the views themselves stay in the layout.
        target.titleLayout = null;
        target.title = null;
        target.lastYear = null;
        target.nextYear = null;
        target.mRecyclerView = null;
        target.fabAdd = null;
        target.mRefreshLayout = null;

        // Removing the listeners stops the views from holding the activity through their click
        // handlers.
        viewImgLeft.setOnClickListener(null);
        viewImgLeft = null;
        viewImgRight.setOnClickListener(null);
        viewImgRight = null;
        viewFabAdd.setOnClickListener(null);
        viewFabAdd = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
