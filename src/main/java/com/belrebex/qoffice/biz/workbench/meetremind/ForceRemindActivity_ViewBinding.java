/*
 * Fills the seven view fields of ForceRemindActivity from a root view by id and type, and nulls
 * them again on unbind. No listeners are attached here; the activity wires its clicks and text
 * handling itself in bindListeners.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.sdcy.R;

public class ForceRemindActivity_ViewBinding implements Unbinder {
  private ForceRemindActivity target;

  /**
   * Each lookup throws if its id is missing from source or the view has another type, so the
   * layout must provide all seven views.
   */
  public ForceRemindActivity_ViewBinding(ForceRemindActivity target, View source) {
    this.target = target;

    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
    target.textLimitTv = Utils.findRequiredViewAsType(source, R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    target.notifyLayout = Utils.findRequiredViewAsType(source, R.id.notify_layout, "field 'notifyLayout'", NotifyWayItemView.class);
    target.selectMemberView = Utils.findRequiredViewAsType(source, R.id.select_member_view, "field 'selectMemberView'", SelectMemberView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
  }

  @Override
  public void unbind() {
    ForceRemindActivity target = this.target;
    // The first call sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared. Unlike the other binding, there are no listeners or
    // parent binding here to release.
    target.backFi = null;
    target.rightTv = null;
    target.contentEt = null;
    target.textLimitTv = null;
    target.notifyLayout = null;
    target.selectMemberView = null;
    target.scrollView = null;
  }
}
