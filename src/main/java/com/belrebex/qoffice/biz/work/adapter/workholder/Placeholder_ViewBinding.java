/*
 * Looks up the placeholder ImageView by id and stores it in the Placeholder's field, then nulls
 * that field on unbind. Unbinding a second time throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class Placeholder_ViewBinding implements Unbinder {
  private Placeholder target;

  public Placeholder_ViewBinding(Placeholder target, View source) {
    this.target = target;

    // Throws if iv_placeholder is missing from the layout or is not an ImageView.
    target.mIvPlaceholder = Utils.findRequiredViewAsType(source, R.id.iv_placeholder, "field 'mIvPlaceholder'", ImageView.class);
  }

  @Override
  public void unbind() {
    Placeholder target = this.target;
    // The null check runs before the field is cleared, so a repeated unbind fails without side
    // effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPlaceholder = null;
  }
}
