/*
 * Binds the cloud-disk home screen's views to its activity: the constructor looks up each required
 * view by id under the given root, casts it where a specific type is needed and writes it into the
 * activity's fields. The six clickable views get debouncing listeners that all forward the clicked
 * view to the activity's single onViewClicked, which tells them apart by id. Their references are
 * also kept here so that unbind, which may run only once, can detach the listeners after clearing
 * every field it set on the activity.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class NewDiskIndexActivity_ViewBinding implements Unbinder {
    private NewDiskIndexActivity target;

    /**
     * These references are kept only for unbind; btn_start and back have no field on the activity,
     * so these are the only references to them.
     */
    private View viewSearchLayout;
    private View viewItemMyDisk;
    private View viewItemOrgDisk;
    private View viewItemPublicDisk;
    private View viewBtnStart;
    private View viewBack;

    /**
     * A missing or wrongly typed view for any of these ids makes the lookup throw here, before the
     * activity can use its fields.
     */
    public NewDiskIndexActivity_ViewBinding(final NewDiskIndexActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", FontIcon.class);
        target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
        target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
        viewSearchLayout = view;
        // Passing p0 through lets onViewClicked switch on its id; the debounced listener drops a
        // click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_my_disk, "field 'itemMyDisk' and method 'onViewClicked'");
        // Stored without a cast, matching the activity's View-typed fields.
        target.itemMyDisk = view;
        viewItemMyDisk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_org_disk, "field 'itemOrgDisk' and method 'onViewClicked'");
        target.itemOrgDisk = view;
        viewItemOrgDisk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_public_disk, "field 'itemPublicDisk' and method 'onViewClicked'");
        target.itemPublicDisk = view;
        viewItemPublicDisk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.welcomeLayout = Utils.findRequiredViewAsType(source, R.id.welcome_layout, "field 'welcomeLayout'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.tvDiskSize = Utils.findRequiredViewAsType(source, R.id.tv_disk_size, "field 'tvDiskSize'", TextView.class);
        target.tvMyDiskSize = Utils.findRequiredViewAsType(source, R.id.tv_my_disk_size, "field 'tvMyDiskSize'", TextView.class);
        // btnMoreUrl gets no listener here; the activity sets its own click listener on it in
        // initView.
        target.btnMoreUrl = Utils.findRequiredView(source, R.id.more_url, "field 'btnMoreUrl'");
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        // btn_start and back are looked up only so that a listener can be attached to them.
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
        viewBtnStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewDiskIndexActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that the check above fails on any later call.
        this.target = null;

        target.titleBar = null;
        target.search = null;
        target.tvSearchHint = null;
        target.searchLayout = null;
        target.tvOrgName = null;
        target.itemMyDisk = null;
        target.itemOrgDisk = null;
        target.itemPublicDisk = null;
        target.welcomeLayout = null;
        target.recyclerView = null;
        target.tabLayout = null;
        target.tvDiskSize = null;
        target.tvMyDiskSize = null;
        target.btnMoreUrl = null;
        target.emptyView = null;

        // Removes each listener so the views no longer call back into the activity, then drops the
        // reference.
        viewSearchLayout.setOnClickListener(null);
        viewSearchLayout = null;
        viewItemMyDisk.setOnClickListener(null);
        viewItemMyDisk = null;
        viewItemOrgDisk.setOnClickListener(null);
        viewItemOrgDisk = null;
        viewItemPublicDisk.setOnClickListener(null);
        viewItemPublicDisk = null;
        viewBtnStart.setOnClickListener(null);
        viewBtnStart = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
