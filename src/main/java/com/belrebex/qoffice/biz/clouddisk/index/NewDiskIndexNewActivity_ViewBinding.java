/*
 * Wires the activity's views to ButterKnife. The constructor finds each view by id in the source
 * view, stores it in the activity's package-visible field, and for clickable ids attaches a
 * debouncing listener that forwards to onViewClicked. Each clickable view is also kept here, so
 * unbind can detach its listener after the activity fields are nulled. unbind may run only once.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.sdcy.R;

public class NewDiskIndexNewActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which makes a second unbind detectable.
     */
    private NewDiskIndexNewActivity target;

    /**
     * Own references to clickable views, kept so listeners can be removed even though the activity
     * fields are nulled first.
     */
    private View imgFileView;
    private View rdHomeView;
    private View rdOrangeView;
    private View rdSelfFileView;
    private View rlSearchView;
    private View fiDustbinView;
    private View fiSearchView;
    private View backView;
    private View btnStartView;

    /**
     * findRequiredView throws when the id is absent from the layout; the description string only
     * feeds that error message.
     */
    public NewDiskIndexNewActivity_ViewBinding(final NewDiskIndexNewActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
        view = Utils.findRequiredView(source, R.id.img_file, "field 'imgFile' and method 'onViewClicked'");
        target.imgFile = view;
        imgFileView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still pending, so a double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.rd_home, "field 'rdhome' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and reports the named field if the
        // type does not match.
        target.rdhome = Utils.castView(view, R.id.rd_home, "field 'rdhome'", LinearLayout.class);
        rdHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_orange, "field 'rdOrange' and method 'onViewClicked'");
        target.rdOrange = Utils.castView(view, R.id.rd_orange, "field 'rdOrange'", LinearLayout.class);
        rdOrangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_self_file, "field 'rdSelfFile' and method 'onViewClicked'");
        target.rdSelfFile = Utils.castView(view, R.id.rd_self_file, "field 'rdSelfFile'", LinearLayout.class);
        rdSelfFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUploadNum = Utils.findRequiredViewAsType(source, R.id.tv_upload_num, "field 'tvUploadNum'", TextView.class);
        target.welcomeLayout = Utils.findRequiredViewAsType(source, R.id.welcome_layout, "field 'welcomeLayout'", FrameLayout.class);
        target.rlUploadFile = Utils.findRequiredViewAsType(source, R.id.rl_upload_file, "field 'rlUploadFile'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        rlSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TipsView.class);
        view = Utils.findRequiredView(source, R.id.fi_dustbin, "field 'fiDustbin' and method 'onViewClicked'");
        target.fiDustbin = view;
        fiDustbinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_search, "field 'fiSearch' and method 'onViewClicked'");
        target.fiSearch = view;
        fiSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only visibility is changed on this view, so no listener is attached.
        target.btnLayout = Utils.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'");
        // back and btn_start have no activity field; they are found only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewDiskIndexNewActivity target = this.target;
        // Fails fast on a second call, because the view references below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's view references so the destroyed view tree is not held through
        // these fields.
        target.titleBar = null;
        target.imgFile = null;
        target.container = null;
        target.rdhome = null;
        target.rdOrange = null;
        target.rdSelfFile = null;
        target.tvUploadNum = null;
        target.welcomeLayout = null;
        target.rlUploadFile = null;
        target.rlSearch = null;
        target.tipsView = null;
        target.fiDustbin = null;
        target.fiSearch = null;
        target.btnLayout = null;

        // Removes each listener, since each one captures target and would otherwise keep the
        // activity reachable from the views.
        imgFileView.setOnClickListener(null);
        imgFileView = null;
        rdHomeView.setOnClickListener(null);
        rdHomeView = null;
        rdOrangeView.setOnClickListener(null);
        rdOrangeView = null;
        rdSelfFileView.setOnClickListener(null);
        rdSelfFileView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        fiDustbinView.setOnClickListener(null);
        fiDustbinView = null;
        fiSearchView.setOnClickListener(null);
        fiSearchView = null;
        backView.setOnClickListener(null);
        backView = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;
    }
}
