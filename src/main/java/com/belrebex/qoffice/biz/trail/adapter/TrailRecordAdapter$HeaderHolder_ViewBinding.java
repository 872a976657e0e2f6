/*
 * Binds the date text view of a trail-record header row onto its holder and releases it on unbind,
 * which may be called once per binding.
 */
package com.belrebex.qoffice.biz.trail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TrailRecordAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private TrailRecordAdapter.HeaderHolder target;

  public TrailRecordAdapter$HeaderHolder_ViewBinding(TrailRecordAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TrailRecordAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
  }
}
