/*
 * Connects TrailActivity's annotated fields and its OnClick handler to the views under a given
 * root. Each view is looked up by id, and the lookup throws if the id is missing; it is then cast
 * to the field's type and assigned to the target. Ten click targets get a debouncing listener that
 * forwards to target.OnClick, and each is kept here so unbind can detach it. unbind clears the
 * target's view fields and every listener, and it can run only once.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belrebex.sdcy.R;

public class TrailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    private TrailActivity target;

    /**
     * These views are held only so that unbind can remove their click listeners.
     */
    private View startLocateView;
    private View stopLocateView;
    private View zoomBigView;
    private View zoomSmallView;
    private View resetLocationView;
    private View receivedView;
    private View recordView;
    private View helpView;
    private View abnormalContainerView;
    private View memberView;

    /**
     * Field lookups and listener setup happen in one pass. Any missing required id throws before
     * the activity can use a half-bound screen.
     */
    public TrailActivity_ViewBinding(final TrailActivity target, View source) {
        this.target = target;

        View view;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.mMemberLocation = Utils.findRequiredView(source, R.id.ll_member_location, "field 'mMemberLocation'");
        target.mUnopenedContainer = Utils.findRequiredViewAsType(source, R.id.ll_unopened_container, "field 'mUnopenedContainer'", LinearLayout.class);
        // This view is both a field and a click target, so it is looked up once, cast for the
        // field and then given the listener.
        view = Utils.findRequiredView(source, R.id.ll_abnormal_container, "field 'mAbnormalContainer' and method 'OnClick'");
        target.mAbnormalContainer = Utils.castView(view, R.id.ll_abnormal_container, "field 'mAbnormalContainer'", LinearLayout.class);
        abnormalContainerView = view;
        // The debouncing listener drops a second click that arrives before its re-enable is
        // posted, so a quick double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mOpenedContainer = Utils.findRequiredViewAsType(source, R.id.rl_opened_container, "field 'mOpenedContainer'", RelativeLayout.class);
        target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
        target.txtStartAddress = Utils.findRequiredViewAsType(source, R.id.txt_start_address, "field 'txtStartAddress'", TextView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        target.mSvPositionContainer = Utils.findRequiredViewAsType(source, R.id.sv_position_container, "field 'mSvPositionContainer'", ScrollView.class);
        target.mLlPositionContainer = Utils.findRequiredViewAsType(source, R.id.ll_position_container, "field 'mLlPositionContainer'", LinearLayout.class);
        // The other nine click targets have no field; each is found only so a listener can be
        // attached and kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_start_locate, "method 'OnClick'");
        startLocateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_stop_locate, "method 'OnClick'");
        stopLocateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zoom_big, "method 'OnClick'");
        zoomBigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zoom_small, "method 'OnClick'");
        zoomSmallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset_location, "method 'OnClick'");
        resetLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fiw_received, "method 'OnClick'");
        receivedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fiw_record, "method 'OnClick'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_iv, "method 'OnClick'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fiw_member, "method 'OnClick'");
        memberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TrailActivity target = this.target;
        // A second call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before its fields are cleared, so a repeated call fails fast
        // instead of working on a half-cleared activity.
        this.target = null;

        // Nulling the view fields drops the activity's references to views from the layout it is
        // leaving.
        target.mMapView = null;
        target.mMemberLocation = null;
        target.mUnopenedContainer = null;
        target.mAbnormalContainer = null;
        target.mOpenedContainer = null;
        target.txtStartTime = null;
        target.txtStartAddress = null;
        target.tvCountdown = null;
        target.mSvPositionContainer = null;
        target.mLlPositionContainer = null;

        // Removing each listener breaks the link from the views back to the activity through
        // target.OnClick.
        abnormalContainerView.setOnClickListener(null);
        abnormalContainerView = null;
        startLocateView.setOnClickListener(null);
        startLocateView = null;
        stopLocateView.setOnClickListener(null);
        stopLocateView = null;
        zoomBigView.setOnClickListener(null);
        zoomBigView = null;
        zoomSmallView.setOnClickListener(null);
        zoomSmallView = null;
        resetLocationView.setOnClickListener(null);
        resetLocationView = null;
        receivedView.setOnClickListener(null);
        receivedView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        memberView.setOnClickListener(null);
        memberView = null;
    }
}
