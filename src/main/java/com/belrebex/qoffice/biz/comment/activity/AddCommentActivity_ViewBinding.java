/*
 * Connects an AddCommentActivity to the views of its layout and routes their taps. The constructor
 * looks up each view in source by id, stores the typed view in the matching field of target, and
 * gives every tappable view a debouncing listener that calls the activity's handler. unbind later
 * nulls those fields and removes the listeners. The compact and expanded layouts each have their
 * own @, picture, disk and smile buttons, which call the same handlers; the two send views share a
 * handler, as do the back and cancel views. unbind may run only once after the constructor.
 */
package com.belrebex.qoffice.biz.comment.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.sdcy.R;

/**
 * Binds AddCommentActivity's input rows, attachment containers and smile panel, and sends the
 * taps of its back, send, picture, disk, @, smile and expand buttons to their methods.
 */
public class AddCommentActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, and that is how a second unbind is
     * detected.
     */
    private AddCommentActivity target;

    /**
     * Each tappable view is kept here only so unbind can clear its listener. Back and cancel have
     * no activity field, so these are the only references to them.
     */
    private View ivBackView;
    private View tvCancelView;
    private View fiExpandView;
    private View fiDiskView;
    private View fiDiskExpandView;
    private View fiImgView;
    private View fiImgExpandView;
    private View fiAtView;
    private View fiAtExpandView;
    private View fiSmileView;
    private View fiSmileExpandView;
    private View tvSendView;
    private View btnSendView;

    /**
     * source is the root searched for every id; target receives every field and handler call.
     */
    public AddCommentActivity_ViewBinding(final AddCommentActivity target, View source) {
        this.target = target;

        // Reused for each view that both gets a field and takes a listener, so each id is looked
        // up once.
        View view;
        // The description names the field and method the view serves, and the library reports it
        // if the id is missing from source; the constructor then throws and binds nothing more.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'send'");
        target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
        tvSendView = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
        // The picture and disk handlers take no argument, so the compact and expanded buttons for
        // each make identical calls.
        view = Utils.findRequiredView(source, R.id.fi_img, "field 'mFiImg' and method 'selectImg'");
        target.mFiImg = Utils.castView(view, R.id.fi_img, "field 'mFiImg'", FontIcon.class);
        fiImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_disk, "field 'mFiDisk' and method 'selectDisk'");
        target.mFiDisk = Utils.castView(view, R.id.fi_disk, "field 'mFiDisk'", FontIcon.class);
        fiDiskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDisk();
            }
        });
        // selectSmile and selectAt are handed the tapped view, so one handler serves both the
        // compact and the expanded button and receives the one that was tapped.
        view = Utils.findRequiredView(source, R.id.fi_smile, "field 'mFiSmile' and method 'selectSmile'");
        target.mFiSmile = Utils.castView(view, R.id.fi_smile, "field 'mFiSmile'", FontIcon.class);
        fiSmileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSmile(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_at, "field 'mFiAt' and method 'selectAt'");
        target.mFiAt = Utils.castView(view, R.id.fi_at, "field 'mFiAt'", FontIcon.class);
        fiAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAt(p0);
            }
        });
        // Containers and the input field are found and cast in one step because they take no
        // listener; a view of a class other than the one named fails the cast.
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mLlAddContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_container, "field 'mLlAddContainer'", LinearLayout.class);
        target.mSetContent = Utils.findRequiredViewAsType(source, R.id.set_content, "field 'mSetContent'", SmileEditText.class);
        // A second send view: a tap on either mBtnSend or mTvSend calls send.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'send'");
        target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", CustomizedButton.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
        // mRlSmile and mViewDivider stay plain View, so no cast is made for them.
        target.mRlSmile = Utils.findRequiredView(source, R.id.rl_smile, "field 'mRlSmile'");
        target.mVpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'mVpEmoji'", ViewPager.class);
        target.mLlAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.ll_attachment_container, "field 'mLlAttachmentContainer'", LinearLayout.class);
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FlowLayout.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.mRlWindowContainer = Utils.findRequiredViewAsType(source, R.id.rl_window_container, "field 'mRlWindowContainer'", RelativeLayout.class);
        target.mLlFullscreenContainer = Utils.findRequiredViewAsType(source, R.id.ll_fullscreen_container, "field 'mLlFullscreenContainer'", LinearLayout.class);
        // The views whose ids end in _expand form a second input field and button row, bound the
        // same way as the compact ones above.
        target.mSetContentExpand = Utils.findRequiredViewAsType(source, R.id.set_content_expand, "field 'mSetContentExpand'", SmileEditText.class);
        view = Utils.findRequiredView(source, R.id.fi_at_expand, "field 'mFiAtExpand' and method 'selectAt'");
        target.mFiAtExpand = Utils.castView(view, R.id.fi_at_expand, "field 'mFiAtExpand'", FontIcon.class);
        fiAtExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAt(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_img_expand, "field 'mFiImgExpand' and method 'selectImg'");
        target.mFiImgExpand = Utils.castView(view, R.id.fi_img_expand, "field 'mFiImgExpand'", FontIcon.class);
        fiImgExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_disk_expand, "field 'mFiDiskExpand' and method 'selectDisk'");
        target.mFiDiskExpand = Utils.castView(view, R.id.fi_disk_expand, "field 'mFiDiskExpand'", FontIcon.class);
        fiDiskExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDisk();
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_smile_expand, "field 'mFiSmileExpand' and method 'selectSmile'");
        target.mFiSmileExpand = Utils.castView(view, R.id.fi_smile_expand, "field 'mFiSmileExpand'", FontIcon.class);
        fiSmileExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSmile(p0);
            }
        });
        // mLlAddContainerExpand gets no listener and is only stored.
        target.mLlAddContainerExpand = Utils.findRequiredViewAsType(source, R.id.ll_add_container_expand, "field 'mLlAddContainerExpand'", LinearLayout.class);
        // The expand button has no counterpart and is the only view that calls expand.
        view = Utils.findRequiredView(source, R.id.fi_expand, "field 'mFiExpand' and method 'expand'");
        target.mFiExpand = Utils.castView(view, R.id.fi_expand, "field 'mFiExpand'", FontIcon.class);
        fiExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expand();
            }
        });
        // Back and cancel are bound for their listener only, and both call back.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'back'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    /**
     * The first call clears target, so a second call throws IllegalStateException at the check
     * below.
     */
    @Override
    public void unbind() {
        AddCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, with the local copy used for the rest, so a repeated call
        // fails at the check above instead of touching the views again.
        this.target = null;

        // Nulling the activity's view fields lets the views be released with the layout even while
        // the activity object lives on.
        target.mTvSend = null;
        target.mFiImg = null;
        target.mFiDisk = null;
        target.mFiSmile = null;
        target.mFiAt = null;
        target.mLlContainer = null;
        target.mLlAddContainer = null;
        target.mSetContent = null;
        target.mBtnSend = null;
        target.mRlSmile = null;
        target.mVpEmoji = null;
        target.mLlAttachmentContainer = null;
        target.mViewDivider = null;
        target.mFlContainer = null;
        target.mRlRoot = null;
        target.mRlWindowContainer = null;
        target.mLlFullscreenContainer = null;
        target.mSetContentExpand = null;
        target.mFiAtExpand = null;
        target.mFiImgExpand = null;
        target.mFiDiskExpand = null;
        target.mFiSmileExpand = null;
        target.mLlAddContainerExpand = null;
        target.mFiExpand = null;

        // Each listener is removed before its reference is dropped; once the listener is gone, the
        // view no longer holds the target captured in it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        fiExpandView.setOnClickListener(null);
        fiExpandView = null;
        fiDiskView.setOnClickListener(null);
        fiDiskView = null;
        fiDiskExpandView.setOnClickListener(null);
        fiDiskExpandView = null;
        fiImgView.setOnClickListener(null);
        fiImgView = null;
        fiImgExpandView.setOnClickListener(null);
        fiImgExpandView = null;
        fiAtView.setOnClickListener(null);
        fiAtView = null;
        fiAtExpandView.setOnClickListener(null);
        fiAtExpandView = null;
        fiSmileView.setOnClickListener(null);
        fiSmileView = null;
        fiSmileExpandView.setOnClickListener(null);
        fiSmileExpandView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        // btnSendView is the last of the thirteen listener views. Any view given a listener in the
        // constructor needs a matching pair of lines here.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
    }
}
