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

import java.util.ArrayList;
import java.util.List;

/**
 * Binds AddCommentActivity's input rows, attachment containers and smile panel, and sends the
 * taps of its back, send, picture, disk, @, smile and expand buttons to their methods.
 */
public class AddCommentActivity_ViewBinding implements Unbinder {
  private AddCommentActivity target;

  private final List<View> clickViews = new ArrayList<>();

  public AddCommentActivity_ViewBinding(final AddCommentActivity target, View source) {
    this.target = target;

    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.mFiImg = Utils.findRequiredViewAsType(source, R.id.fi_img, "field 'mFiImg'", FontIcon.class);
    target.mFiDisk = Utils.findRequiredViewAsType(source, R.id.fi_disk, "field 'mFiDisk'", FontIcon.class);
    target.mFiSmile = Utils.findRequiredViewAsType(source, R.id.fi_smile, "field 'mFiSmile'", FontIcon.class);
    target.mFiAt = Utils.findRequiredViewAsType(source, R.id.fi_at, "field 'mFiAt'", FontIcon.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mLlAddContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_container, "field 'mLlAddContainer'", LinearLayout.class);
    target.mSetContent = Utils.findRequiredViewAsType(source, R.id.set_content, "field 'mSetContent'", SmileEditText.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", CustomizedButton.class);
    target.mRlSmile = Utils.findRequiredView(source, R.id.rl_smile, "field 'mRlSmile'");
    target.mVpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'mVpEmoji'", ViewPager.class);
    target.mLlAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.ll_attachment_container, "field 'mLlAttachmentContainer'", LinearLayout.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FlowLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mRlWindowContainer = Utils.findRequiredViewAsType(source, R.id.rl_window_container, "field 'mRlWindowContainer'", RelativeLayout.class);
    target.mLlFullscreenContainer = Utils.findRequiredViewAsType(source, R.id.ll_fullscreen_container, "field 'mLlFullscreenContainer'", LinearLayout.class);
    target.mSetContentExpand = Utils.findRequiredViewAsType(source, R.id.set_content_expand, "field 'mSetContentExpand'", SmileEditText.class);
    target.mFiAtExpand = Utils.findRequiredViewAsType(source, R.id.fi_at_expand, "field 'mFiAtExpand'", FontIcon.class);
    target.mFiImgExpand = Utils.findRequiredViewAsType(source, R.id.fi_img_expand, "field 'mFiImgExpand'", FontIcon.class);
    target.mFiDiskExpand = Utils.findRequiredViewAsType(source, R.id.fi_disk_expand, "field 'mFiDiskExpand'", FontIcon.class);
    target.mFiSmileExpand = Utils.findRequiredViewAsType(source, R.id.fi_smile_expand, "field 'mFiSmileExpand'", FontIcon.class);
    target.mLlAddContainerExpand = Utils.findRequiredViewAsType(source, R.id.ll_add_container_expand, "field 'mLlAddContainerExpand'", LinearLayout.class);
    target.mFiExpand = Utils.findRequiredViewAsType(source, R.id.fi_expand, "field 'mFiExpand'", FontIcon.class);

    click(source, R.id.iv_back, "method 'back'", v -> target.back());
    click(source, R.id.tv_cancel, "method 'back'", v -> target.back());
    click(source, R.id.fi_expand, "method 'expand'", v -> target.expand());
    click(source, R.id.fi_disk, "method 'selectDisk'", v -> target.selectDisk());
    click(source, R.id.fi_disk_expand, "method 'selectDisk'", v -> target.selectDisk());
    click(source, R.id.fi_img, "method 'selectImg'", v -> target.selectImg());
    click(source, R.id.fi_img_expand, "method 'selectImg'", v -> target.selectImg());
    click(source, R.id.fi_at, "method 'selectAt'", target::selectAt);
    click(source, R.id.fi_at_expand, "method 'selectAt'", target::selectAt);
    click(source, R.id.fi_smile, "method 'selectSmile'", target::selectSmile);
    click(source, R.id.fi_smile_expand, "method 'selectSmile'", target::selectSmile);
    click(source, R.id.tv_send, "method 'send'", v -> target.send());
    click(source, R.id.btn_send, "method 'send'", v -> target.send());
  }

  private void click(View source, int id, String what, final View.OnClickListener listener) {
    View view = Utils.findRequiredView(source, id, what);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        listener.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
