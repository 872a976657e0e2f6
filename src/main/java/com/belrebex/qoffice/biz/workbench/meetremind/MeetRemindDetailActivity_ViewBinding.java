/*
 * Connects the meeting reminder detail layout to MeetRemindDetailActivity. The constructor looks
 * up each required view under the given root, writes it into the activity's fields, and gives ten
 * of them a debounced listener that forwards to the activity's single onClick(View). Those ten
 * clickable views are also kept here so unbind can later detach their listeners. unbind clears
 * every field the constructor filled on the activity, then drops its own view references; a second
 * call throws.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

/**
 * The constructor assigns the activity's fields directly from this class, so the activity must
 * declare them with at least package access.
 */
public class MeetRemindDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, where clearing it also marks the binding as already
     * released.
     */
    private MeetRemindDetailActivity target;
    /**
     * Each of these ten fields keeps a clicked view only so unbind can remove its listener. Views
     * with no click handler are not stored here, because clearing the activity's field is enough
     * for them.
     */
    private View viewBigSign;
    private View viewBack;
    private View viewLaterSign;
    private View viewMore;
    private View viewForceRemind;
    private View viewSmallSign;
    private View viewRefuse;
    private View viewComment;
    private View viewCancel;
    private View viewEdit;

    public MeetRemindDetailActivity_ViewBinding(final MeetRemindDetailActivity meetRemindDetailActivity, View view) {
        this.target = meetRemindDetailActivity;
        // findRequiredView throws when the id is absent from the root. The quoted description
        // names both the field and the method, so the error message points at the binding that is
        // missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.back, "field 'backFi' and method 'onClick'");
        // castView checks the found view against FontIcon, so a layout that puts another view type
        // under this id fails here instead of at a later use.
        meetRemindDetailActivity.backFi = Utils.castView(findRequiredView, R.id.back, "field 'backFi'", FontIcon.class);
        this.viewBack = findRequiredView;
        // Every listener in this constructor forwards to the same onClick(View), so the activity
        // has to tell the buttons apart by the view it receives. The debouncing base class turns a
        // rapid burst of taps into one doClick call.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                meetRemindDetailActivity.onClick(view2);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call and keeps no extra reference in this class.
        meetRemindDetailActivity.titleTv = Utils.findRequiredViewAsType(view, butterknife.R.id.title, "field 'titleTv'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.more_fi, "field 'moreFi' and method 'onClick'");
        meetRemindDetailActivity.moreFi = Utils.castView(findRequiredView2, R.id.more_fi, "field 'moreFi'", FontIcon.class);
        this.viewMore = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                meetRemindDetailActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.small_sign_tv, "field 'smallSignTv' and method 'onClick'");
        meetRemindDetailActivity.smallSignTv = Utils.castView(findRequiredView3, R.id.small_sign_tv, "field 'smallSignTv'", TextView.class);
        this.viewSmallSign = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                meetRemindDetailActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.big_sign_tv, "field 'bigSignTv' and method 'onClick'");
        meetRemindDetailActivity.bigSignTv = Utils.castView(findRequiredView4, R.id.big_sign_tv, "field 'bigSignTv'", TextView.class);
        this.viewBigSign = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                meetRemindDetailActivity.onClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.later_sign_tv, "field 'laterSignTv' and method 'onClick'");
        meetRemindDetailActivity.laterSignTv = Utils.castView(findRequiredView5, R.id.later_sign_tv, "field 'laterSignTv'", TextView.class);
        this.viewLaterSign = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                meetRemindDetailActivity.onClick(view2);
            }
        });
        meetRemindDetailActivity.signDialogRootLayout = Utils.findRequiredViewAsType(view, R.id.sign_dialog_root_layout, "field 'signDialogRootLayout'", LinearLayout.class);
        meetRemindDetailActivity.bottomContainer = Utils.findRequiredViewAsType(view, R.id.ll_container, "field 'bottomContainer'", LinearLayout.class);
        meetRemindDetailActivity.bottomLayout = Utils.findRequiredViewAsType(view, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        // bottomTopLine is fetched with plain findRequiredView, so no type check is made and the
        // activity receives it as a View. The three vertical lines and staffMarkTv are handled the
        // same way.
        meetRemindDetailActivity.bottomTopLine = Utils.findRequiredView(view, R.id.bottom_top_line, "field 'bottomTopLine'");
        View findRequiredView6 = Utils.findRequiredView(view, R.id.refuse_tv, "field 'refuseTv' and method 'onClick'");
        meetRemindDetailActivity.refuseTv = Utils.castView(findRequiredView6, R.id.refuse_tv, "field 'refuseTv'", TextView.class);
        this.viewRefuse = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                meetRemindDetailActivity.onClick(view2);
            }
        });
        meetRemindDetailActivity.refuseVerticalLine = Utils.findRequiredView(view, R.id.refuse_vertical_line, "field 'refuseVerticalLine'");
        View findRequiredView7 = Utils.findRequiredView(view, R.id.comment_tv, "field 'commentTv' and method 'onClick'");
        meetRemindDetailActivity.commentTv = Utils.castView(findRequiredView7, R.id.comment_tv, "field 'commentTv'", TextView.class);
        this.viewComment = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                meetRemindDetailActivity.onClick(view2);
            }
        });
        meetRemindDetailActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_comments, "field 'recyclerView'", AutoLoadRecyclerView.class);
        View findRequiredView8 = Utils.findRequiredView(view, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        meetRemindDetailActivity.cancelTv = Utils.castView(findRequiredView8, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        this.viewCancel = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                meetRemindDetailActivity.onClick(view2);
            }
        });
        meetRemindDetailActivity.cancelVerticalLine = Utils.findRequiredView(view, R.id.cancel_vertical_line, "field 'cancelVerticalLine'");
        View findRequiredView9 = Utils.findRequiredView(view, R.id.edit_tv, "field 'editTv' and method 'onClick'");
        meetRemindDetailActivity.editTv = Utils.castView(findRequiredView9, R.id.edit_tv, "field 'editTv'", TextView.class);
        this.viewEdit = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                meetRemindDetailActivity.onClick(view2);
            }
        });
        meetRemindDetailActivity.editVerticalLine = Utils.findRequiredView(view, R.id.edit_vertical_line, "field 'editVerticalLine'");
        meetRemindDetailActivity.staffMarkTv = Utils.findRequiredView(view, R.id.staff_mark_tv, "field 'staffMarkTv'");
        View findRequiredView10 = Utils.findRequiredView(view, R.id.force_remind_tv, "field 'forceRemindTv' and method 'onClick'");
        meetRemindDetailActivity.forceRemindTv = Utils.castView(findRequiredView10, R.id.force_remind_tv, "field 'forceRemindTv'", TextView.class);
        this.viewForceRemind = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                meetRemindDetailActivity.onClick(view2);
            }
        });
        meetRemindDetailActivity.forceRemindVerticalLine = Utils.findRequiredView(view, R.id.force_remind_vertical_line, "field 'forceRemindVerticalLine'");
    }

    @Override
    public void unbind() {
        // The target is read into a local and cleared before any other work, so the null check
        // also guards against unbinding twice.
        MeetRemindDetailActivity meetRemindDetailActivity = this.target;
        if (meetRemindDetailActivity != null) {
            this.target = null;
            // Nulling all 21 activity fields drops the activity's references to the views.
            // Activity code that runs after unbind then sees null rather than a view from the
            // torn-down layout.
            meetRemindDetailActivity.backFi = null;
            meetRemindDetailActivity.titleTv = null;
            meetRemindDetailActivity.moreFi = null;
            meetRemindDetailActivity.smallSignTv = null;
            meetRemindDetailActivity.bigSignTv = null;
            meetRemindDetailActivity.laterSignTv = null;
            meetRemindDetailActivity.signDialogRootLayout = null;
            meetRemindDetailActivity.bottomContainer = null;
            meetRemindDetailActivity.bottomLayout = null;
            meetRemindDetailActivity.bottomTopLine = null;
            meetRemindDetailActivity.refuseTv = null;
            meetRemindDetailActivity.refuseVerticalLine = null;
            meetRemindDetailActivity.commentTv = null;
            meetRemindDetailActivity.recyclerView = null;
            meetRemindDetailActivity.cancelTv = null;
            meetRemindDetailActivity.cancelVerticalLine = null;
            meetRemindDetailActivity.editTv = null;
            meetRemindDetailActivity.editVerticalLine = null;
            meetRemindDetailActivity.staffMarkTv = null;
            meetRemindDetailActivity.forceRemindTv = null;
            meetRemindDetailActivity.forceRemindVerticalLine = null;
            // Each anonymous listener captures the activity, so each one is removed before its
            // view reference is dropped. Otherwise the views would keep the activity reachable
            // through their listeners.
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewMore.setOnClickListener(null);
            this.viewMore = null;
            this.viewSmallSign.setOnClickListener(null);
            this.viewSmallSign = null;
            this.viewBigSign.setOnClickListener(null);
            this.viewBigSign = null;
            this.viewLaterSign.setOnClickListener(null);
            this.viewLaterSign = null;
            this.viewRefuse.setOnClickListener(null);
            this.viewRefuse = null;
            this.viewComment.setOnClickListener(null);
            this.viewComment = null;
            this.viewCancel.setOnClickListener(null);
            this.viewCancel = null;
            this.viewEdit.setOnClickListener(null);
            this.viewEdit = null;
            this.viewForceRemind.setOnClickListener(null);
            this.viewForceRemind = null;
            return;
        }
        // Reached only when target is already null, meaning unbind has already run once on this
        // instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
