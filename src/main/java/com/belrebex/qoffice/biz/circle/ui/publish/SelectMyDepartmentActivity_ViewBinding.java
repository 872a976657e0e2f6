/*
 * Binds the back icon, title and recycler view of SelectMyDepartmentActivity from source by id,
 * failing on a missing id or a wrong view type; unbind nulls those three fields again.
 */
package com.belrebex.qoffice.biz.circle.ui.publish;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SelectMyDepartmentActivity_ViewBinding implements Unbinder {
  private SelectMyDepartmentActivity target;

  public SelectMyDepartmentActivity_ViewBinding(SelectMyDepartmentActivity target, View source) {
    this.target = target;

    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    // The title id comes from butterknife's own R class, not the app's, so the layout must use
    // that id.
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMyDepartmentActivity target = this.target;
    // Clearing target before the fields turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.recyclerView = null;
  }
}
