/*
 * Fills IndustryTempHolder's five views by resource id from the inflated card and nulls them again
 * on unbind. Each lookup fails if its id is missing from the layout. The target is cleared before
 * the fields, so calling unbind a second time throws instead of repeating the clearing.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class IndustryTempHolder_ViewBinding implements Unbinder {
  private IndustryTempHolder target;

  public IndustryTempHolder_ViewBinding(IndustryTempHolder target, View source) {
    this.target = target;

    // The root and the effect container are typed as plain View, so these two lookups check only
    // that the view exists, not its class.
    target.mRlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlEffectContainer = Utils.findRequiredView(source, R.id.rl_effect_container, "field 'mRlEffectContainer'");
    target.mIvEffect = Utils.findRequiredViewAsType(source, R.id.iv_effect, "field 'mIvEffect'", ImageView.class);
    target.mLlAdContainer = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'mLlAdContainer'", LinearLayout.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mMarqueeView'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    IndustryTempHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRoot = null;
    target.mRlEffectContainer = null;
    target.mIvEffect = null;
    target.mLlAdContainer = null;
    target.mMarqueeView = null;
  }
}
