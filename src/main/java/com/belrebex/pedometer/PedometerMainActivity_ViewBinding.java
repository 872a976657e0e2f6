/*
 * Wires PedometerMainActivity's three tab views to its fields and to onClickSport, onClickRank and
 * onClickInfo, and fills the three icon fields. unbind clears every field and listener, and a
 * second call throws because target is already null.
 */
package com.belrebex.pedometer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;

public class PedometerMainActivity_ViewBinding implements Unbinder {
    private PedometerMainActivity target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View sportTabView;
    private View rankTabView;
    private View infoTabView;

    public PedometerMainActivity_ViewBinding(PedometerMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id; the message names the field and
        // method that depend on it.
        view = Utils.findRequiredView(source, R.id.tab_sport, "field 'mSportTab' and method 'onClickSport'");
        target.mSportTab = view;
        sportTabView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a tab handler does not run
        // twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSport();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_rank, "field 'mRankTab' and method 'onClickRank'");
        target.mRankTab = view;
        rankTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRank();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_info, "field 'mInfoTab' and method 'onClickInfo'");
        target.mInfoTab = view;
        infoTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInfo();
            }
        });
        target.mSportIcon = Utils.findRequiredViewAsType(source, R.id.tab_sport_icon, "field 'mSportIcon'", FontIcon.class);
        target.mRankIcon = Utils.findRequiredViewAsType(source, R.id.tab_rank_icon, "field 'mRankIcon'", FontIcon.class);
        target.mInfoIcon = Utils.findRequiredViewAsType(source, R.id.tab_info_icon, "field 'mInfoIcon'", FontIcon.class);
    }

    @Override
    public void unbind() {
        PedometerMainActivity target = this.target;
        // A null target marks bindings already cleared, so repeated unbind fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSportTab = null;
        target.mRankTab = null;
        target.mInfoTab = null;
        target.mSportIcon = null;
        target.mRankIcon = null;
        target.mInfoIcon = null;

        sportTabView.setOnClickListener(null);
        sportTabView = null;
        rankTabView.setOnClickListener(null);
        rankTabView = null;
        infoTabView.setOnClickListener(null);
        infoTabView = null;

    }
}
