/*
 * Wires an SdContainerFragment to its inflated layout. The constructor looks up each required view
 * by id in source, assigns it to a fragment field and attaches debounced click listeners that
 * forward to fragment methods. Lookups through Utils.findRequiredView* fail with an error that
 * quotes the description string when a view is absent. unbind clears the fields and detaches the
 * listeners, and it may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.sdcy.R;

public class SdContainerFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private SdContainerFragment target;

    /**
     * Kept apart from target.fiToday so the listener can still be removed after unbind has nulled
     * the fragment's fields.
     */
    private View viewFiToday;

    private View viewViewSwitch;

    private View viewTxtCreateTeam;

    /**
     * ll_team_pop, fi_wd_setting and fab_add have no fragment field, so these private references
     * are the only handles unbind has for detaching their listeners.
     */
    private View viewLlTeamPop;

    private View viewFiWdSetting;

    private View viewFabAdd;

    public SdContainerFragment_ViewBinding(final SdContainerFragment target, View source)
    {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_schedule, "field 'mTabLayout'", TabLayout.class);
        target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", NoScrollViewPager.class);
        target.mFabAddLayout = Utils.findRequiredView(source, R.id.fab_add_layout, "field 'mFabAddLayout'");
        target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TipsView.class);
        target.mBack = Utils.findRequiredView(source, R.id.back, "field 'mBack'");
        view = Utils.findRequiredView(source, R.id.fi_today, "field 'fiToday' and method 'setBackToToday'");
        target.fiToday = view;
        viewFiToday = view;
        // The debouncing listener swallows a rapid second tap, so a double tap does not call
        // setBackToToday twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.setBackToToday();
            }
        });
        target.fiExpand = Utils.findRequiredViewAsType(source, R.id.fi_expand, "field 'fiExpand'", FontIcon.class);
        target.mTxtWbTitle = Utils.findRequiredViewAsType(source, R.id.txt_wb_title, "field 'mTxtWbTitle'", TextView.class);
        // The view is first found untyped and then cast, so viewViewSwitch can keep the plain View
        // for listener removal while mSwitch gets the FontIconTextView type.
        view = Utils.findRequiredView(source, R.id.view_switch, "field 'mSwitch' and method 'switchCalendarType'");
        target.mSwitch = Utils.castView(view, R.id.view_switch, "field 'mSwitch'", FontIconTextView.class);
        viewViewSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // The clicked view is passed on, while setBackToToday, createTeam and add take no
                // argument.
                target.switchCalendarType(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_create_team, "field 'txtCreateTeam' and method 'createTeam'");
        target.txtCreateTeam = view;
        viewTxtCreateTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.createTeam();
            }
        });
        target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
        // The description names only the method because no fragment field receives this view; it
        // appears in the error if ll_team_pop is missing.
        view = Utils.findRequiredView(source, R.id.ll_team_pop, "method 'showTeamPop'");
        viewLlTeamPop = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.showTeamPop(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_wd_setting, "method 'goToSetting'");
        viewFiWdSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.goToSetting(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_add, "method 'add'");
        viewFabAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.add();
            }
        });
    }

    @Override
    public void unbind()
    {
        // The target is copied into a local first, so the fragment's fields can still be cleared
        // after this.target is reset.
        SdContainerFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references lets the view hierarchy be collected after the fragment's view
        // is destroyed, even while the fragment object itself lives on.
        target.mTabLayout = null;
        target.mDivider = null;
        target.mViewPager = null;
        target.mFabAddLayout = null;
        target.tipView = null;
        target.mBack = null;
        target.fiToday = null;
        target.fiExpand = null;
        target.mTxtWbTitle = null;
        target.mSwitch = null;
        target.txtCreateTeam = null;
        target.mTvWeather = null;

        // Each anonymous listener captures the fragment, so detaching them removes the references
        // from the views back to it. The view* fields are non-null here because the constructor
        // assigned every one of them.
        viewFiToday.setOnClickListener(null);
        viewFiToday = null;
        viewViewSwitch.setOnClickListener(null);
        viewViewSwitch = null;
        viewTxtCreateTeam.setOnClickListener(null);
        viewTxtCreateTeam = null;
        viewLlTeamPop.setOnClickListener(null);
        viewLlTeamPop = null;
        viewFiWdSetting.setOnClickListener(null);
        viewFiWdSetting = null;
        viewFabAdd.setOnClickListener(null);
        viewFabAdd = null;
    }
}
