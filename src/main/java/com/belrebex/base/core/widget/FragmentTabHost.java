package com.belrebex.base.core.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tab host of the main screen and the other tabbed screens: a tab host whose tabs hold
 * fragments. A tab's fragment is made the first time the tab shows and then keeps its views:
 * switching tabs hides the one that showed and shows the picked one, so an answer that arrives for
 * a hidden tab, or a reload that its screen asks for right after the switch, finds its views.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final Map<String, Class<?>> classes = new LinkedHashMap<>();
    private final Map<String, Bundle> arguments = new LinkedHashMap<>();
    private final Map<String, Fragment> fragments = new LinkedHashMap<>();
    private FragmentManager manager;
    private int containerId;
    private OnTabChangeListener listener;
    private boolean attached;

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tab widget and content that TabHost needs are added when the layout lacks them. */
    public void setup(Context context, FragmentManager manager, int containerId) {
        if (findViewById(android.R.id.tabs) == null) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TabWidget tabs = new TabWidget(context);
            tabs.setId(android.R.id.tabs);
            tabs.setVisibility(View.GONE);
            column.addView(tabs);
            if (findViewById(android.R.id.tabcontent) == null) {
                FrameLayout content = new FrameLayout(context);
                content.setId(android.R.id.tabcontent);
                column.addView(content, new LinearLayout.LayoutParams(0, 0));
            }
        }
        super.setup();
        this.manager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void addTab(TabSpec tabSpec, Class<?> fragmentClass, Bundle args) {
        tabSpec.setContent(tag -> new View(getContext()));
        classes.put(tabSpec.getTag(), fragmentClass);
        arguments.put(tabSpec.getTag(), args);
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        show(getCurrentTabTag());
        manager.executePendingTransactions();
    }

    @Override
    public void onTabChanged(String tag) {
        if (attached) {
            show(tag);
        }
        if (listener != null) {
            listener.onTabChanged(tag);
        }
    }

    private void show(String tag) {
        if (tag == null || !classes.containsKey(tag)) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (String other : classes.keySet()) {
            Fragment fragment = fragment(other);
            if (fragment != null && !other.equals(tag)) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = fragment(tag);
        if (fragment == null) {
            fragment = manager.getFragmentFactory().instantiate(getContext().getClassLoader(), classes.get(tag).getName());
            fragment.setArguments(arguments.get(tag));
            fragments.put(tag, fragment);
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    private Fragment fragment(String tag) {
        Fragment fragment = fragments.get(tag);
        if (fragment == null && manager.findFragmentByTag(tag) != null) {
            fragment = manager.findFragmentByTag(tag);
            fragments.put(tag, fragment);
        }
        return fragment;
    }
}
