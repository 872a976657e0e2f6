package com.belrebex.base.core.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * The tab host of the main screen and the other tabbed screens: a tab host whose tabs hold
 * fragments. A tab's fragment is made the first time its tab shows, and it is only hidden while
 * another tab shows, so its views keep what they show.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final ArrayList<Tab> tabs = new ArrayList<Tab>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private Tab shown;
    private boolean attached;

    private static final class Tab {
        final String tag;
        final Class<?> type;
        final Bundle args;
        Fragment fragment;

        Tab(String tag, Class<?> type, Bundle args) {
            this.tag = tag;
            this.type = type;
            this.args = args;
        }
    }

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the host up; the tabs' fragments go into the view containerId. */
    public void setup(Context context, FragmentManager manager, int containerId) {
        if (findViewById(android.R.id.tabs) == null) {
            // the tab widget that a tab host needs; the screens draw their own tab bars
            TabWidget widget = new TabWidget(context);
            widget.setId(android.R.id.tabs);
            widget.setVisibility(View.GONE);
            addView(widget, new LayoutParams(0, 0));
        }
        setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        setOnTabChangedListener(this);
    }

    public void addTab(TabSpec spec, Class<?> type, Bundle args) {
        spec.setContent(tag -> new View(context));
        Tab tab = new Tab(spec.getTag(), type, args);
        // a fragment that the screen kept from before it was made again
        tab.fragment = manager.findFragmentByTag(tab.tag);
        tabs.add(tab);
        addTab(spec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        FragmentTransaction transaction = manager.beginTransaction();
        for (Tab tab : tabs) {
            if (tab.fragment != null && !tab.tag.equals(getCurrentTabTag())) {
                transaction.hide(tab.fragment);
            }
        }
        show(getCurrentTabTag(), transaction);
        transaction.commit();
        manager.executePendingTransactions();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onTabChanged(String tag) {
        if (attached) {
            FragmentTransaction transaction = manager.beginTransaction();
            show(tag, transaction);
            transaction.commit();
        }
    }

    /** Hides the tab shown so far and shows the tab of the tag, made at its first showing. */
    private void show(String tag, FragmentTransaction transaction) {
        for (Tab tab : tabs) {
            if (tab.tag.equals(tag) && tab != shown) {
                if (shown != null && shown.fragment != null) {
                    transaction.hide(shown.fragment);
                }
                if (tab.fragment == null) {
                    tab.fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), tab.type.getName());
                    tab.fragment.setArguments(tab.args);
                    transaction.add(containerId, tab.fragment, tab.tag);
                } else {
                    transaction.show(tab.fragment);
                }
                shown = tab;
            }
        }
    }
}
