/*
 * Looks up the date text view inside a header row's item view and stores it on the holder, then
 * clears it again on unbind. Construction must come first, and unbind may run only once.
 */
package com.belrebex.qoffice.biz.trail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MyReceivedRecordAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private MyReceivedRecordAdapter.HeaderHolder target;

  public MyReceivedRecordAdapter$HeaderHolder_ViewBinding(MyReceivedRecordAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReceivedRecordAdapter.HeaderHolder target = this.target;
    // The first call nulls target, so any later call lands here and throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
  }
}
