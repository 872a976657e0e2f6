/*
 * Builds a horizontal tab strip of navigation names inside a RecyclerView row and passes user
 * actions to a WorkHomeView. The constructor wires the "all" icon to open the navigation groups.
 * On each bind, bindNaviData rebuilds the tabs and selects the first one. Only after that does it
 * register the listener that reports positions, so the rebuild and the first-tab selection never
 * call showTabAt.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.work.WorkHomeView;
import com.belrebex.qoffice.biz.work.model.WorkNaviVo;
import com.belrebex.sdcy.R;

public class AppNaviHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fi_all)
    FontIcon fiAll;
    @BindView(R.id.view_shadow)
    View viewShadow;

    private WorkHomeView listener;

    /**
     * The listener may be null, and both callbacks check it before use. The context argument is
     * not stored.
     */
    public AppNaviHolder(View itemView, Context context, WorkHomeView listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        // The debouncing listener drops rapid repeat taps, so one burst opens the groups once.
        fiAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (listener != null) {
                    listener.openNaviGroups();
                }
            }
        });

    }

    public void bindNaviData(WorkNaviVo workNaviVo) {
        // More than five names shows the expand icon and its shadow. For example, six names show
        // both and exactly five hide both.
        if (workNaviVo.getNaviNames().size() > 5) {
            fiAll.setVisibility(View.VISIBLE);
            viewShadow.setVisibility(View.VISIBLE);
        } else {
            fiAll.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);
        }
        // Rows are recycled, so old listeners are cleared first. Otherwise each bind would add
        // another listener, and one tap would call showTabAt once per earlier bind.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (String name : workNaviVo.getNaviNames()) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(name);
            tabLayout.addTab(tab);
        }
        // With an empty name list there is no tab at 0, so getTabAt returns null and nothing is
        // selected.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
        // Resets the scroll so a recycled strip starts at its left edge.
        tabLayout.scrollTo(0, 0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (listener != null) {
                    listener.showTabAt(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

    }
}
