/*
 * Connects the views of one filter row to the fields of ActivityFilterAdapter.ViewHolder. The
 * constructor looks up each view by id in the row's root view and casts it to the field's type.
 * unbind sets those fields back to null and may run only once per binding.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.sdcy.R;

public class ActivityFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityFilterAdapter.ViewHolder target;

  public ActivityFilterAdapter$ViewHolder_ViewBinding(ActivityFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source has no view with that id or the view is not
    // of the requested type.
    target.filterTitle = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitle'", TextView.class);
    target.linearFilterDatas = Utils.findRequiredViewAsType(source, R.id.linear_filter_datas, "field 'linearFilterDatas'", FlowLayoutTagView.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.linearDateInput = Utils.findRequiredViewAsType(source, R.id.linear_date_input, "field 'linearDateInput'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityFilterAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTitle = null;
    target.linearFilterDatas = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.linearDateInput = null;
  }
}
