/*
 * Assigns the seven view fields of TranslationSettingsActivity from its layout and nulls them in
 * unbind. This includes the divider and chat_search views, which the activity's logic does not
 * read. No click handlers are bound here; the activity sets its own lambdas in setupListeners
 * after ButterKnife.bind runs this constructor.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TranslationSettingsActivity_ViewBinding implements Unbinder {
  private TranslationSettingsActivity target;

  public TranslationSettingsActivity_ViewBinding(TranslationSettingsActivity target,
      View source) {
    this.target = target;

    // If any of these ids is missing from source, or has another view type, the constructor
    // throws.
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", TextView.class);
    target.mRightImage1 = Utils.findRequiredViewAsType(source, R.id.right_image_1, "field 'mRightImage1'", ImageView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mChatSearch = Utils.findRequiredViewAsType(source, R.id.chat_search, "field 'mChatSearch'", TextView.class);
    target.mRightImage2 = Utils.findRequiredViewAsType(source, R.id.right_image_2, "field 'mRightImage2'", ImageView.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mRelativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_2, "field 'mRelativeLayout2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TranslationSettingsActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSave = null;
    target.mRightImage1 = null;
    target.mDivider = null;
    target.mChatSearch = null;
    target.mRightImage2 = null;
    target.mRelativeLayout1 = null;
    target.mRelativeLayout2 = null;
  }
}
