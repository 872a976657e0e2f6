/*
 * Connects the views of an ActCardEditActivity layout to that activity's fields, and later
 * releases them. The constructor looks up each view by resource id inside the given source View
 * and assigns it to the matching target field. unbind clears all of those fields and the stored
 * target. The two calls pair up: one constructor, then at most one unbind, because a second unbind
 * throws.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.sdcy.R;

public class ActCardEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ActCardEditActivity target;

  /**
   * Every lookup is required: a missing id throws, with the quoted field description in the
   * message. The AsType variants also throw when the view has a different class, so a layout
   * mismatch fails here instead of showing up later as a null.
   */
  public ActCardEditActivity_ViewBinding(ActCardEditActivity target, View source) {
    this.target = target;

    // rootLayout, cardPicLayout, captureLayout and mPlaceholderView are bound as plain View, with
    // no class check.
    target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.cardCloudFinished = Utils.findRequiredViewAsType(source, R.id.card_cloud_finished, "field 'cardCloudFinished'", LinearLayout.class);
    target.cardProgressLayout = Utils.findRequiredViewAsType(source, R.id.card_progress_layout, "field 'cardProgressLayout'", FrameLayout.class);
    target.delFailedCard = Utils.findRequiredViewAsType(source, R.id.del_failed_card, "field 'delFailedCard'", Button.class);
    target.cardFailLayout = Utils.findRequiredViewAsType(source, R.id.card_fail_layout, "field 'cardFailLayout'", LinearLayout.class);
    target.cardInfoLayout = Utils.findRequiredViewAsType(source, R.id.card_info_layout, "field 'cardInfoLayout'", LinearLayout.class);
    target.uploadCard = Utils.findRequiredViewAsType(source, R.id.upload_card, "field 'uploadCard'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TitleTopBar.class);
    target.cardPicLayout = Utils.findRequiredView(source, R.id.card_pic_layout, "field 'cardPicLayout'");
    // Several fields take ids with other names: captureLayout comes from recapture_layout, name
    // from tv_value and tvCloudRecognize from cloud_recognized_layout. Renaming either side means
    // editing these lines.
    target.captureLayout = Utils.findRequiredView(source, R.id.recapture_layout, "field 'captureLayout'");
    target.cardPic = Utils.findRequiredViewAsType(source, R.id.card_pic, "field 'cardPic'", SimpleDraweeView.class);
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder, "field 'mPlaceholderView'");
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LinearLayout.class);
    target.mGroupTv = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupTv'", TextView.class);
    target.mGroupItem = Utils.findRequiredViewAsType(source, R.id.group_item, "field 'mGroupItem'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.delCard = Utils.findRequiredViewAsType(source, R.id.del_card, "field 'delCard'", Button.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", CustomScrollView.class);
    target.cloudRecognizeLayout = Utils.findRequiredViewAsType(source, R.id.cloud_recognize_layout, "field 'cloudRecognizeLayout'", LinearLayout.class);
    target.tvCloudRecognize = Utils.findRequiredViewAsType(source, R.id.cloud_recognized_layout, "field 'tvCloudRecognize'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActCardEditActivity target = this.target;
    // A second unbind fails fast instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A new binding needs a matching line, so
    // that the activity holds no view after unbind.
    target.rootLayout = null;
    target.cardCloudFinished = null;
    target.cardProgressLayout = null;
    target.delFailedCard = null;
    target.cardFailLayout = null;
    target.cardInfoLayout = null;
    target.uploadCard = null;
    target.tvName = null;
    target.btnRight = null;
    target.tvTitle = null;
    target.cardPicLayout = null;
    target.captureLayout = null;
    target.cardPic = null;
    target.mPlaceholderView = null;
    target.name = null;
    target.phone = null;
    target.mGroupTv = null;
    target.mGroupItem = null;
    target.remark = null;
    target.delCard = null;
    target.mScrollView = null;
    target.cloudRecognizeLayout = null;
    target.tvCloudRecognize = null;
  }
}
