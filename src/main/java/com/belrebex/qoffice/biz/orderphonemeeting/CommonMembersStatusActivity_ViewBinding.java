/*
 * Binds the activity's back icon, title, tab layout and pager from the inflated view and sends
 * back-icon clicks to the activity's onClick. unbind clears those references and the click
 * listener once, and a second call throws.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class CommonMembersStatusActivity_ViewBinding implements Unbinder {
    private CommonMembersStatusActivity target;

    private View backView;

    public CommonMembersStatusActivity_ViewBinding(final CommonMembersStatusActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id. The quoted text names the field and
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
        target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
        backView = view;
        // The debouncing listener drops rapid repeat clicks before it calls target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CommonMembersStatusActivity target = this.target;
        // A null target marks bindings that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backFi = null;
        target.titleTv = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removes the listener so the view no longer refers to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
