/*
 * Looks up the four views a MeetSignStatusDialog fills in and stores them in its fields. It
 * attaches no click handling, since the dialog sets that itself. unbind clears those fields once
 * and throws on a second call. Each lookup fails with an error naming the field when its id is
 * missing from the layout.
 */
package com.belrebex.core.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MeetSignStatusDialog_ViewBinding implements Unbinder {
  private MeetSignStatusDialog target;

  @UiThread
  public MeetSignStatusDialog_ViewBinding(MeetSignStatusDialog target, View source) {
    this.target = target;

    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.signTitleTv = Utils.findRequiredViewAsType(source, R.id.sign_title_tv, "field 'signTitleTv'", TextView.class);
    target.signTimeTv = Utils.findRequiredViewAsType(source, R.id.sign_time_tv, "field 'signTimeTv'", TextView.class);
    target.knowTv = Utils.findRequiredViewAsType(source, R.id.know_tv, "field 'knowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetSignStatusDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind detectable.
    this.target = null;

    target.statusIv = null;
    target.signTitleTv = null;
    target.signTimeTv = null;
    target.knowTv = null;
  }
}
