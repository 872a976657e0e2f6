package com.belrebex.qoffice.biz.workbench.main.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.sdcy.R;

/**
 * ButterKnife binder for FloatActionLayout: the constructor finds six views by id in source and
 * stores them, cast, into the target's fields, and unbind clears them.
 */
public class FloatActionLayout_ViewBinding implements Unbinder {
  private FloatActionLayout target;

  public FloatActionLayout_ViewBinding(FloatActionLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain all six ids.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TipsView.class);
    target.meetLayout = Utils.findRequiredViewAsType(source, R.id.meet_layout, "field 'meetLayout'", LinearLayout.class);
    target.remindLayout = Utils.findRequiredViewAsType(source, R.id.remind_layout, "field 'remindLayout'", LinearLayout.class);
    target.notifyLayout = Utils.findRequiredViewAsType(source, R.id.notify_layout, "field 'notifyLayout'", LinearLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", LinearLayout.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    FloatActionLayout target = this.target;
    // A second unbind throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipView = null;
    target.meetLayout = null;
    target.remindLayout = null;
    target.notifyLayout = null;
    target.calendarLayout = null;
    target.addBtn = null;
  }
}
