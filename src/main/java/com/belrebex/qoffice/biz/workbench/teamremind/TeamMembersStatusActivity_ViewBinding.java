package com.belrebex.qoffice.biz.workbench.teamremind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class TeamMembersStatusActivity_ViewBinding implements Unbinder {
    private TeamMembersStatusActivity target;

    private View backView;

    public TeamMembersStatusActivity_ViewBinding(final TeamMembersStatusActivity target, View source) {

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
        target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.promptLayout = Utils.findRequiredViewAsType(source, R.id.prompt_layout, "field 'promptLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TeamMembersStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backFi = null;
        target.titleTv = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.promptLayout = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
