/*
 * Connects AddForbidUserActivity to its inflated layout. The constructor stores four required
 * views in the activity's fields and attaches click listeners that forward the deadline row to
 * onClickTime and the right-hand title text to onConfirm. It keeps both clickable views so unbind
 * can detach their listeners; unbind also clears the activity's fields and refuses a second call.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class AddForbidUserActivity_ViewBinding implements Unbinder {
  private AddForbidUserActivity target;

  private View deadlineTimeView;

  private View confirmView;

  /**
   * Each findRequired lookup throws when the id is not found in source or the view has another
   * type, so renaming or removing these ids fails at bind time rather than later.
   */
  public AddForbidUserActivity_ViewBinding(final AddForbidUserActivity target, View source) {
    this.target = target;

    View view;
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'mTvDeadline'", TextView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_deadline_time, "method 'onClickTime'");
    deadlineTimeView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap on the row
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onConfirm'");
    confirmView = view;
    // The same debouncing keeps a quick double tap on confirm from sending the ban request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fields can still be
    // cleared while later unbind calls see null and throw.
    AddForbidUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mTvName = null;
    target.mTvDeadline = null;
    target.mEtDesc = null;

    deadlineTimeView.setOnClickListener(null);
    deadlineTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
