/*
 * Looks up the eight views of a notice content row by resource id and stores them in the matching
 * fields of a NoticeListAdapter.ContentHolder. The constructor fills every field at once, and
 * unbind nulls them all again. Each lookup throws if its id is not found under source.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class NoticeListAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private NoticeListAdapter.ContentHolder target;

  public NoticeListAdapter$ContentHolder_ViewBinding(NoticeListAdapter.ContentHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mFiTime = Utils.findRequiredViewAsType(source, R.id.fi_time, "field 'mFiTime'", FontIcon.class);
    target.mTvPublish1 = Utils.findRequiredViewAsType(source, R.id.tv_publish_1, "field 'mTvPublish1'", TextView.class);
    target.mTvPublish2 = Utils.findRequiredViewAsType(source, R.id.tv_publish_2, "field 'mTvPublish2'", TextView.class);
    target.mTvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'mTvVoice'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeListAdapter.ContentHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mRlRoot = null;
    target.mFiTime = null;
    target.mTvPublish1 = null;
    target.mTvPublish2 = null;
    target.mTvVoice = null;
  }
}
