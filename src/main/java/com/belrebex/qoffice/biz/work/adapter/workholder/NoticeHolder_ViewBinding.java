/*
 * Fills the notice holder's flipper, root and title fields from the source view at construction
 * and nulls them on unbind, which throws if called a second time.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class NoticeHolder_ViewBinding implements Unbinder {
  private NoticeHolder target;

  public NoticeHolder_ViewBinding(NoticeHolder target, View source) {
    this.target = target;

    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mViewFlipper'", ViewFlipper.class);
    // The root field is a plain View, so it is looked up without a type cast and any view class in
    // the layout satisfies it.
    target.mLlRoot = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipper = null;
    target.mLlRoot = null;
    target.mTvTitle = null;
  }
}
