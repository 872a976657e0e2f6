/*
 * Connects the avatar and name views and the submit button of StrongRemindActivity's layout to its
 * fields and click handler, and undoes that in unbind. ButterKnife.bind finds this class by the
 * activity's class name plus the _ViewBinding suffix.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class StrongRemindActivity_ViewBinding implements Unbinder {
  private StrongRemindActivity target;

  private View viewSubmit;

  public StrongRemindActivity_ViewBinding(final StrongRemindActivity target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Each findRequired call throws if the id is absent from source, so a layout without these
    // views fails at bind time.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StrongRemindActivity target = this.target;
    // Because target is cleared before the fields, a second unbind is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
