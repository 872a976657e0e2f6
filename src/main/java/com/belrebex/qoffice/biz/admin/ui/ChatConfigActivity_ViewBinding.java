/*
 * Finds the activity's three views by id in the source view and assigns them to its annotated
 * fields. unbind nulls those fields so the activity no longer points at the views.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.sdcy.R;

public class ChatConfigActivity_ViewBinding implements Unbinder {
  private ChatConfigActivity target;

  public ChatConfigActivity_ViewBinding(ChatConfigActivity target, View source) {
    this.target = target;

    target.createGroupTip = Utils.findRequiredViewAsType(source, R.id.create_group_tip, "field 'createGroupTip'", TextView.class);
    // createGroupLayout is kept as a plain View, so no class check applies to it.
    target.createGroupLayout = Utils.findRequiredView(source, R.id.create_group_layout, "field 'createGroupLayout'");
    target.createGroupItem = Utils.findRequiredViewAsType(source, R.id.create_group_item, "field 'createGroupItem'", ItemMenuView.class);
  }

  @Override
  public void unbind() {
    ChatConfigActivity target = this.target;
    // The first unbind clears target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createGroupTip = null;
    target.createGroupLayout = null;
    target.createGroupItem = null;
  }
}
