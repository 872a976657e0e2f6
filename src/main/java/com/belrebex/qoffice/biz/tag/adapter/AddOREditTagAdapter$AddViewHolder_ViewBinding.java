/*
 * Fills the three view fields of an add/edit header holder from its inflated item view by id, and
 * nulls them again on unbind. The constructor must run on the UI thread before the holder's fields
 * are used. Utils.findRequiredViewAsType fails at bind time when a view with that id is absent, so
 * a layout missing any of the three ids breaks creation of the holder.
 */
package com.belrebex.qoffice.biz.tag.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class AddOREditTagAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private AddOREditTagAdapter.AddViewHolder target;

  @UiThread
  public AddOREditTagAdapter$AddViewHolder_ViewBinding(AddOREditTagAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    target.tagNameEt = Utils.findRequiredViewAsType(source, R.id.tag_name_et, "field 'tagNameEt'", EditText.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOREditTagAdapter.AddViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second unbind always throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagNameEt = null;
    target.memberLayout = null;
    target.addLayout = null;
  }
}
