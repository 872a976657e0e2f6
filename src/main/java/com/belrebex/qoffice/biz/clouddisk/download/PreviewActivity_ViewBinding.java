/*
 * Connects a PreviewActivity to the views of its inflated layout. The constructor finds each
 * required view in source by id and stores it in the activity's fields. It also wires eight
 * clickable views to the activity's single onViewClicked handler through debouncing listeners. The
 * binding keeps its own references to those clickable views so that unbind can detach their
 * listeners after nulling the activity's fields. unbind may run only once; a second call throws.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.sdcy.R;

public class PreviewActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is also how a repeated unbind is
     * detected.
     */
    private PreviewActivity target;

    /**
     * Clickable views are held here and not only on the activity, because back and stop_btn have
     * no activity field and unbind must still remove every listener.
     */
    private View viewMoreIcon;
    private View viewDowloadBtn;
    private View viewEditOnline;
    private View viewOpenBtn;
    private View viewShareBtn;
    private View viewCommentIcon;
    private View viewBack;
    private View viewStopBtn;

    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is absent from source, so a
        // layout missing any of these views stops binding here.
        target.container_view = Utils.findRequiredView(source, R.id.ll_container, "field 'container_view'");
        target.water = Utils.findRequiredViewAsType(source, R.id.water, "field 'water'", ChatBgView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.more_icon, "field 'moreIcon' and method 'onViewClicked'");
        target.moreIcon = view;
        viewMoreIcon = view;
        // The listener captures the constructor's target parameter, not the field, so it keeps
        // reaching the activity after unbind nulls this.target. Clearing the listener in unbind is
        // what cuts that link.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.downloadLayout = Utils.findRequiredView(source, R.id.downloading_layout, "field 'downloadLayout'");
        target.normalLayout = Utils.findRequiredView(source, R.id.normal_layout, "field 'normalLayout'");
        target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
        // Every click target routes to the same onViewClicked, so the activity must tell them
        // apart from the View argument it receives.
        view = Utils.findRequiredView(source, R.id.dowload_btn, "field 'dowloadBtn' and method 'onViewClicked'");
        target.dowloadBtn = view;
        viewDowloadBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.downloadTv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'downloadTv'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTxtTitle'", TitleTopBar.class);
        view = Utils.findRequiredView(source, R.id.btn_edit_online, "field 'btnEditOnline' and method 'onViewClicked'");
        target.btnEditOnline = view;
        viewEditOnline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_btn, "field 'openBtn' and method 'onViewClicked'");
        target.openBtn = view;
        viewOpenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
        target.shareBtn = view;
        viewShareBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_icon, "field 'commentIcon' and method 'onViewClicked'");
        target.commentIcon = view;
        viewCommentIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.commentDot = Utils.findRequiredViewAsType(source, R.id.comment_dot, "field 'commentDot'", TextView.class);
        // back and stop_btn are bound only for clicks; the activity holds no field for either of
        // them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stop_btn, "method 'onViewClicked'");
        viewStopBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is read into a local before the field is cleared, so the rest of unbind can
        // still reach it.
        PreviewActivity target = this.target;
        // Guards against a second unbind, when the listener fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references into the view tree.
        target.container_view = null;
        target.water = null;
        target.moreIcon = null;
        target.downloadLayout = null;
        target.normalLayout = null;
        target.sizeTv = null;
        target.dowloadBtn = null;
        target.downloadTv = null;
        target.mTxtTitle = null;
        target.btnEditOnline = null;
        target.openBtn = null;
        target.shareBtn = null;
        target.commentIcon = null;
        target.commentDot = null;

        // Removing each listener releases the activity it captured. The view field is nulled
        // afterwards so this binding holds no views either.
        viewMoreIcon.setOnClickListener(null);
        viewMoreIcon = null;
        viewDowloadBtn.setOnClickListener(null);
        viewDowloadBtn = null;
        viewEditOnline.setOnClickListener(null);
        viewEditOnline = null;
        viewOpenBtn.setOnClickListener(null);
        viewOpenBtn = null;
        viewShareBtn.setOnClickListener(null);
        viewShareBtn = null;
        viewCommentIcon.setOnClickListener(null);
        viewCommentIcon = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewStopBtn.setOnClickListener(null);
        viewStopBtn = null;
    }
}
