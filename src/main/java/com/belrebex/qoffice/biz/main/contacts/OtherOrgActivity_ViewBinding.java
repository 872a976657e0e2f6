/*
 * Binds OtherOrgActivity's org_layout container from the given view hierarchy, throwing if it is
 * missing or not a LinearLayout; unbind clears that field and throws if called a second time.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class OtherOrgActivity_ViewBinding implements Unbinder {
  private OtherOrgActivity target;

  public OtherOrgActivity_ViewBinding(OtherOrgActivity target, View source) {
    this.target = target;

    target.orgLayout = Utils.findRequiredViewAsType(source, R.id.org_layout, "field 'orgLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgLayout = null;
  }
}
