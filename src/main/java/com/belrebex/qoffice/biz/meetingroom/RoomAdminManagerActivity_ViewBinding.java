/*
 * Binds the list, title bar and right-hand text view of RoomAdminManagerActivity and routes clicks
 * on the back view to onViewClicked. unbind clears those fields and detaches the click listener,
 * and may run only once.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class RoomAdminManagerActivity_ViewBinding implements Unbinder {
    private RoomAdminManagerActivity target;

    private View viewBack;

    public RoomAdminManagerActivity_ViewBinding(final RoomAdminManagerActivity target, View source) {
        this.target = target;

        View view;
        target.adminList = Utils.findRequiredViewAsType(source, R.id.admin_list, "field 'adminList'", RecyclerView.class);
        target.mTitleTopBar = Utils.findRequiredViewAsType(source, R.id.ttb_title, "field 'mTitleTopBar'", TitleTopBar.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on back calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RoomAdminManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adminList = null;
        target.mTitleTopBar = null;
        target.rightTv = null;

        // viewBack is kept so this listener can be removed. Without that, the view would still
        // hold the anonymous listener and, through it, the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
