/*
 * Connects WorkCircleActivity to its layout. Each view is looked up by id, cast where a type is
 * needed, and assigned to the activity's fields, and debounced click listeners forward to
 * addCircle, sendComment and onViewClicked. Any missing view makes construction fail at once. The
 * three clickable views are also kept here, so unbind can remove their listeners after nulling the
 * activity fields; a second unbind throws.
 */
package com.belrebex.qoffice.biz.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.widget.pullrv.PullRecycleView;
import com.belrebex.sdcy.R;

public class WorkCircleActivity_ViewBinding implements Unbinder {
    private WorkCircleActivity target;

    /**
     * These three views are kept only so unbind can detach their listeners. The send and smile
     * buttons have no activity field, so these are the only references to them.
     */
    private View addCircleView;
    private View commentSendView;
    private View commentSmileView;

    public WorkCircleActivity_ViewBinding(final WorkCircleActivity target, View source) {
        this.target = target;

        // Reused for each view that also gets a click listener.
        View view;
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_container, "field 'mRlContainer'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", PullRecycleView.class);
        target.mBottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'mBottomContainer'");
        target.mEdComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEdComment'", EditText.class);
        // Looked up untyped first so the same view can be both cast into mFiAddCircle and given
        // the addCircle listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.add_circle, "field 'mFiAddCircle' and method 'addCircle'");
        target.mFiAddCircle = Utils.castView(view, R.id.add_circle, "field 'mFiAddCircle'", FontIcon.class);
        addCircleView = view;
        // Debounced so a quick double tap calls addCircle only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCircle();
            }
        });
        target.mStatusView = Utils.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleBar'", TitleTopBar.class);
        target.chvEmoji = Utils.findRequiredViewAsType(source, R.id.chv_emoji, "field 'chvEmoji'", CommonHintView.class);
        target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", ViewPager.class);
        target.rlSmile = Utils.findRequiredViewAsType(source, R.id.rl_smile, "field 'rlSmile'", RelativeLayout.class);
        target.mRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRoot'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTvTitle'", TextView.class);
        target.mTipsView = Utils.findRequiredViewAsType(source, R.id.tiv_mask, "field 'mTipsView'", TipsView.class);
        // Only the click is bound for the send button, so commentSendView is its sole reference
        // here.
        view = Utils.findRequiredView(source, R.id.comment_send, "method 'sendComment'");
        commentSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendComment();
            }
        });
        // Same pattern as the send button: bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.comment_smile, "method 'onViewClicked'");
        commentSmileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WorkCircleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so any later unbind call hits the guard above.
        this.target = null;

        target.mIvLoading = null;
        target.mRlContainer = null;
        target.mRecyclerView = null;
        target.mBottomContainer = null;
        target.mEdComment = null;
        target.mFiAddCircle = null;
        target.mStatusView = null;
        target.titleBar = null;
        target.chvEmoji = null;
        target.vpEmoji = null;
        target.rlSmile = null;
        target.mRoot = null;
        target.mTvTitle = null;
        target.mTipsView = null;

        // Listeners are removed so these views no longer reach the activity through the anonymous
        // listeners that capture target.
        addCircleView.setOnClickListener(null);
        addCircleView = null;
        commentSendView.setOnClickListener(null);
        commentSendView = null;
        commentSmileView.setOnClickListener(null);
        commentSmileView = null;
    }
}
