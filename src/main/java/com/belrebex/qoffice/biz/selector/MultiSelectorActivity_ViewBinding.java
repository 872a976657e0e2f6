/*
 * Binds the selector's views and clicks: the constructor looks up each required view in source,
 * casts it where a type is needed, and stores it on the activity's package-visible fields. Six of
 * those views get click listeners that all forward to onViewClicked, and references to them are
 * kept here. unbind clears the activity fields and those listeners, and it may be called only
 * once.
 */
package com.belrebex.qoffice.biz.selector;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

/**
 * Holds the target only between construction and unbind; a null target means the bindings were
 * already cleared.
 */
public class MultiSelectorActivity_ViewBinding implements Unbinder {
    private MultiSelectorActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners; multi_select_layout has no
     * matching activity field.
     */
    private View completeBtnView;
    private View titleLayoutView;
    private View menuBgView;
    private View selectOriginView;
    private View preViewView;
    private View selectLayoutView;

    public MultiSelectorActivity_ViewBinding(final MultiSelectorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from source, so
        // the layout must contain every bound id.
        view = Utils.findRequiredView(source, R.id.picture_selector_save, "field 'mCompleteBtn' and method 'onViewClicked'");
        target.mCompleteBtn = Utils.castView(view, R.id.picture_selector_save, "field 'mCompleteBtn'", CustomizedButton.class);
        completeBtnView = view;
        // Butter Knife's debouncing listener drops clicks that come too soon after another, so
        // rapid double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.multi_title_layout, "field 'multiTitleLayout' and method 'onViewClicked'");
        target.multiTitleLayout = Utils.castView(view, R.id.multi_title_layout, "field 'multiTitleLayout'", TitleTopBar.class);
        titleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The grid, menu list and labels are bound as fields only and get no click handler here.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.multi_picture_select_albums, "field 'mGridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.multi_menu_bg, "field 'mMenuBg' and method 'onViewClicked'");
        target.mMenuBg = view;
        menuBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mMenuListView = Utils.findRequiredViewAsType(source, R.id.multi_picture_select_listview, "field 'mMenuListView'", ListView.class);
        target.mShowMenu = Utils.findRequiredViewAsType(source, R.id.multi_select, "field 'mShowMenu'", TextView.class);
        target.selectOriginCheckbox = Utils.findRequiredViewAsType(source, R.id.select_origin_checkbox, "field 'selectOriginCheckbox'", TextView.class);
        target.selectOriginText = Utils.findRequiredViewAsType(source, R.id.select_origin_text, "field 'selectOriginText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_origin, "field 'selectOrigin' and method 'onViewClicked'");
        target.selectOrigin = Utils.castView(view, R.id.select_origin, "field 'selectOrigin'", LinearLayout.class);
        selectOriginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.multi_look, "field 'mPreView' and method 'onViewClicked'");
        target.mPreView = Utils.castView(view, R.id.multi_look, "field 'mPreView'", TextView.class);
        preViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is bound only for its click, which toggles the album menu in onViewClicked.
        view = Utils.findRequiredView(source, R.id.multi_select_layout, "method 'onViewClicked'");
        selectLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MultiSelectorActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCompleteBtn = null;
        target.multiTitleLayout = null;
        target.mGridView = null;
        target.mMenuBg = null;
        target.mMenuListView = null;
        target.mShowMenu = null;
        target.selectOriginCheckbox = null;
        target.selectOriginText = null;
        target.selectOrigin = null;
        target.mPreView = null;

        // Removing the listeners lets the views stop holding references back to the activity
        // through the forwarding closures.
        completeBtnView.setOnClickListener(null);
        completeBtnView = null;
        titleLayoutView.setOnClickListener(null);
        titleLayoutView = null;
        menuBgView.setOnClickListener(null);
        menuBgView = null;
        selectOriginView.setOnClickListener(null);
        selectOriginView = null;
        preViewView.setOnClickListener(null);
        preViewView = null;
        selectLayoutView.setOnClickListener(null);
        selectLayoutView = null;
    }
}
