/*
 * Binds a ThreeViewHolder's views: the data block of name, number, description and container, and
 * two shortcut slots. Each slot has a background image, an icon image, a name label and a
 * container. The constructor runs the parent binding, then finds each view by id in the source
 * view and stores it in the holder. unbind nulls the same fields and then runs the parent's
 * unbind. Only one unbind is allowed per binding.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class ThreeViewHolder_ViewBinding extends BaseSceneHolder_ViewBinding {
  /**
   * The holder being bound; unbind nulls it to mark the bindings as cleared.
   */
  private ThreeViewHolder target;

  public ThreeViewHolder_ViewBinding(ThreeViewHolder target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the expected class,
    // so a layout lacking any of these ids fails at construction.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLlDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'mLlDataContainer'", LinearLayout.class);
    target.mSdvBg1 = Utils.findRequiredViewAsType(source, R.id.sdv_bg1, "field 'mSdvBg1'", SimpleDraweeView.class);
    target.mSdvIcon1 = Utils.findRequiredViewAsType(source, R.id.sdv_icon1, "field 'mSdvIcon1'", SimpleDraweeView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mSdvBg2 = Utils.findRequiredViewAsType(source, R.id.sdv_bg2, "field 'mSdvBg2'", SimpleDraweeView.class);
    target.mSdvIcon2 = Utils.findRequiredViewAsType(source, R.id.sdv_icon2, "field 'mSdvIcon2'", SimpleDraweeView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mLlShortcutContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container2, "field 'mLlShortcutContainer2'", LinearLayout.class);
    target.mLlShortcutContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container1, "field 'mLlShortcutContainer1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call hits the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvDesc = null;
    target.mLlDataContainer = null;
    target.mSdvBg1 = null;
    target.mSdvIcon1 = null;
    target.mTvName1 = null;
    target.mSdvBg2 = null;
    target.mSdvIcon2 = null;
    target.mTvName2 = null;
    target.mLlShortcutContainer2 = null;
    target.mLlShortcutContainer1 = null;

    super.unbind();
  }
}
