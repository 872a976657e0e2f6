/*
 * Connects MycenterActivity to its layout in the ButterKnife manner. The constructor looks up each
 * view by id in the given root, assigns seven activity fields and attaches a debounced click
 * listener to six views, each calling onViewClicked. It keeps the clickable views so that unbind
 * can detach their listeners. unbind nulls the activity fields and the held views; a second call
 * throws because the target reference is cleared on the first.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class MycenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used there to detect a repeated call.
     */
    private MycenterActivity target;
    /**
     * These view references exist only so unbind can remove the listeners set in the constructor.
     */
    private View shoucangLayoutView;
    private android.view.View switchTvView;
    private android.view.View linearAccountView;
    private android.view.View linearOrderView;
    private android.view.View linearCollectionView;
    private android.view.View linearStudyView;

    public MycenterActivity_ViewBinding(MycenterActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookup throws if the id is missing from the layout or the view is
        // not of the requested type.
        target.linearApps = Utils.findRequiredViewAsType(source, R.id.linear_apps, "field 'linearApps'", LinearLayout.class);
        target.mHead = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mHead'", AvatarImageView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'mPhoneTv'", TextView.class);
        target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationTv'", TextView.class);
        target.smsTv = Utils.findRequiredViewAsType(source, R.id.liuliang, "field 'smsTv'", TextView.class);
        // shoucang_layout is both a field and a click target, so it is found once, cast for the
        // field and then given a listener.
        view = Utils.findRequiredView(source, R.id.shoucang_layout, "field 'shoucangLayout' and method 'onViewClicked'");
        target.shoucangLayout = Utils.castView(view, R.id.shoucang_layout, "field 'shoucangLayout'", ConstraintLayout.class);
        shoucangLayoutView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap calls onViewClicked once; the captured target keeps the activity
        // referenced until unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'switchTv' and method 'onViewClicked'");
        target.switchTv = Utils.castView(view, R.id.tv_switch, "field 'switchTv'", TextView.class);
        switchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // linear_account, linear_order, linear_collection and linear_study have no activity field;
        // they are looked up only to attach the shared click handler.
        view = Utils.findRequiredView(source, R.id.linear_account, "method 'onViewClicked'");
        linearAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_order, "method 'onViewClicked'");
        linearOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_collection, "method 'onViewClicked'");
        linearCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_study, "method 'onViewClicked'");
        linearStudyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MycenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearApps = null;
        target.mHead = null;
        target.mPhoneTv = null;
        target.durationTv = null;
        target.smsTv = null;
        target.shoucangLayout = null;
        target.switchTv = null;

        // Removing each listener drops its reference to the activity, so the views no longer keep
        // it alive.
        shoucangLayoutView.setOnClickListener(null);
        shoucangLayoutView = null;
        switchTvView.setOnClickListener(null);
        switchTvView = null;
        linearAccountView.setOnClickListener(null);
        linearAccountView = null;
        linearOrderView.setOnClickListener(null);
        linearOrderView = null;
        linearCollectionView.setOnClickListener(null);
        linearCollectionView = null;
        linearStudyView.setOnClickListener(null);
        linearStudyView = null;
    }
}
