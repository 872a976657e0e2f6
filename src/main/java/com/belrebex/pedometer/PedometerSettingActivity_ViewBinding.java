/*
 * Binds PedometerSettingActivity's leaderboard switch to mAddRank, and unbind nulls it again.
 */
package com.belrebex.pedometer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;

public class PedometerSettingActivity_ViewBinding implements Unbinder {
    private PedometerSettingActivity target;

    public PedometerSettingActivity_ViewBinding(PedometerSettingActivity target, View source) {
        this.target = target;

        target.mAddRank = Utils.findRequiredViewAsType(source, R.id.is_add_rank, "field 'mAddRank'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        PedometerSettingActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mAddRank = null;

    }
}
