/*
 * Binds the views of a SixViewHolder card with six shortcut slots, numbered 1 to 6, and later
 * releases them. Each slot is made of a background image, an icon image, a name label and a
 * container layout. The constructor runs the parent binding, then looks up every view by id in the
 * source view and stores it in the holder's fields. unbind clears those same fields and then hands
 * off to the parent. The binding keeps the holder in target between the two calls, and unbind may
 * run only once.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class SixViewHolder_ViewBinding extends BaseSceneHolder_ViewBinding {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private SixViewHolder target;

  public SixViewHolder_ViewBinding(SixViewHolder target, View source) {
    // The parent binding runs first, so the base holder's fields are set before the six slots are
    // looked up.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used only in that error message. Slots are looked up
    // in no strict numeric order, which does not matter because each lookup stands alone.
    target.mSdvBg1 = Utils.findRequiredViewAsType(source, R.id.sdv_bg1, "field 'mSdvBg1'", SimpleDraweeView.class);
    target.mSdvIcon1 = Utils.findRequiredViewAsType(source, R.id.sdv_icon1, "field 'mSdvIcon1'", SimpleDraweeView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mSdvBg3 = Utils.findRequiredViewAsType(source, R.id.sdv_bg3, "field 'mSdvBg3'", SimpleDraweeView.class);
    target.mSdvIcon3 = Utils.findRequiredViewAsType(source, R.id.sdv_icon3, "field 'mSdvIcon3'", SimpleDraweeView.class);
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
    target.mLlShortcutContainer3 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container3, "field 'mLlShortcutContainer3'", LinearLayout.class);
    target.mSdvBg5 = Utils.findRequiredViewAsType(source, R.id.sdv_bg5, "field 'mSdvBg5'", SimpleDraweeView.class);
    target.mSdvIcon5 = Utils.findRequiredViewAsType(source, R.id.sdv_icon5, "field 'mSdvIcon5'", SimpleDraweeView.class);
    target.mTvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'mTvName5'", TextView.class);
    target.mLlShortcutContainer5 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container5, "field 'mLlShortcutContainer5'", LinearLayout.class);
    target.mLlShortcutContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container1, "field 'mLlShortcutContainer1'", LinearLayout.class);
    target.mSdvBg2 = Utils.findRequiredViewAsType(source, R.id.sdv_bg2, "field 'mSdvBg2'", SimpleDraweeView.class);
    target.mSdvIcon2 = Utils.findRequiredViewAsType(source, R.id.sdv_icon2, "field 'mSdvIcon2'", SimpleDraweeView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mSdvBg4 = Utils.findRequiredViewAsType(source, R.id.sdv_bg4, "field 'mSdvBg4'", SimpleDraweeView.class);
    target.mSdvIcon4 = Utils.findRequiredViewAsType(source, R.id.sdv_icon4, "field 'mSdvIcon4'", SimpleDraweeView.class);
    target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
    target.mLlShortcutContainer4 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container4, "field 'mLlShortcutContainer4'", LinearLayout.class);
    target.mSdvBg6 = Utils.findRequiredViewAsType(source, R.id.sdv_bg6, "field 'mSdvBg6'", SimpleDraweeView.class);
    target.mSdvIcon6 = Utils.findRequiredViewAsType(source, R.id.sdv_icon6, "field 'mSdvIcon6'", SimpleDraweeView.class);
    target.mTvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'mTvName6'", TextView.class);
    target.mLlShortcutContainer6 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container6, "field 'mLlShortcutContainer6'", LinearLayout.class);
    target.mLlShortcutContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container2, "field 'mLlShortcutContainer2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SixViewHolder target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard above trips on any later call.
    this.target = null;

    target.mSdvBg1 = null;
    target.mSdvIcon1 = null;
    target.mTvName1 = null;
    target.mSdvBg3 = null;
    target.mSdvIcon3 = null;
    target.mTvName3 = null;
    target.mLlShortcutContainer3 = null;
    target.mSdvBg5 = null;
    target.mSdvIcon5 = null;
    target.mTvName5 = null;
    target.mLlShortcutContainer5 = null;
    target.mLlShortcutContainer1 = null;
    target.mSdvBg2 = null;
    target.mSdvIcon2 = null;
    target.mTvName2 = null;
    target.mSdvBg4 = null;
    target.mSdvIcon4 = null;
    target.mTvName4 = null;
    target.mLlShortcutContainer4 = null;
    target.mSdvBg6 = null;
    target.mSdvIcon6 = null;
    target.mTvName6 = null;
    target.mLlShortcutContainer6 = null;
    target.mLlShortcutContainer2 = null;

    // Parent cleanup runs last, the reverse of the constructor, where the parent bound first.
    super.unbind();
  }
}
