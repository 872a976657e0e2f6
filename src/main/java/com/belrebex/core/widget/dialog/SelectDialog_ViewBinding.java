/*
 * Looks up the eight views a SelectDialog uses and stores each in the matching dialog field. Click
 * handling is left to the dialog, which registers itself as the listener in onCreate. unbind
 * clears all the fields once and throws if called again.
 */
package com.belrebex.core.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  @UiThread
  public SelectDialog_ViewBinding(SelectDialog target, View source) {
    this.target = target;

    // The two background views are kept as plain Views, while the rest are cast to their declared
    // types. A missing id fails here with an error naming the field, so layout mismatches show up
    // when the dialog is created.
    target.bg1View = Utils.findRequiredView(source, R.id.bg_1_view, "field 'bg1View'");
    target.bg2View = Utils.findRequiredView(source, R.id.bg_2_view, "field 'bg2View'");
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a second call be detected and rejected before any field is
    // touched again.
    this.target = null;

    target.bg1View = null;
    target.bg2View = null;
    target.cancelTv = null;
    target.titleTv = null;
    target.confirmTv = null;
    target.headerLayout = null;
    target.recyclerView = null;
    target.containerLayout = null;
  }
}
