/*
 * Binds BaseUploadAttachmentActivity's attachment layout and add control from a root view, and
 * clears both on unbind, in ButterKnife's Unbinder style.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class BaseUploadAttachmentActivity_ViewBinding implements Unbinder {
  private BaseUploadAttachmentActivity target;

  public BaseUploadAttachmentActivity_ViewBinding(BaseUploadAttachmentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing either view fails here at bind time.
    target.attachFileLayout = Utils.findRequiredViewAsType(source, R.id.attach_file_layout, "field 'attachFileLayout'", LinearLayout.class);
    target.addAttachTv = Utils.findRequiredViewAsType(source, R.id.add_attach_tv, "field 'addAttachTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseUploadAttachmentActivity target = this.target;
    // A second unbind throws; the target is nulled first so the binding drops its activity
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachFileLayout = null;
    target.addAttachTv = null;
  }
}
