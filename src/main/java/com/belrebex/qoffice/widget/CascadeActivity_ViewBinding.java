/*
 * Looks up the four views CascadeActivity uses by id and assigns them to its fields; unbind clears
 * them and throws if called twice. It attaches no click listeners, since the activity sets its own
 * debounced clicks on the background and confirm views.
 */
package com.belrebex.qoffice.widget;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.sdcy.R;

public class CascadeActivity_ViewBinding implements Unbinder {
    private CascadeActivity target;

    public CascadeActivity_ViewBinding(CascadeActivity target, View source) {
        this.target = target;
        // The background is kept as a plain View because the activity only uses its clicks.
        target.bgView       = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");

        target.tabLayout    = Utils.findRequiredViewAsType(source, R.id.tab_layout,
                "field 'tabLayout'", TabLayout.class);

        target.confirmTv    = Utils.findRequiredViewAsType(source, R.id.confirm_tv,
                "field 'confirmTv'", TextView.class);

        target.viewPager    = Utils.findRequiredViewAsType(source, R.id.view_pager,
                "field 'viewPager'", ViewPager.class);

    }

    @Override
    public void unbind() {
        CascadeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.bgView       = null;
        target.tabLayout    = null;
        target.confirmTv    = null;
        target.viewPager    = null;
    }
}
