/*
 * Connects AddGroupActivity's fields to the views in its layout and sends taps on the join button
 * to clickJionGroup. The constructor looks each view up by id and fails if a required view is
 * missing or of the wrong type. It keeps the join button so that unbind can detach its listener.
 * unbind clears the fields and the listener, and throws if it is called a second time.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.sdcy.R;

public class AddGroupActivity_ViewBinding implements Unbinder {
  private AddGroupActivity target;

  private View viewGroupAdd;

  public AddGroupActivity_ViewBinding(final AddGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'mGridView'", GroupAvatarItemView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_add, "field 'mGroupAdd' and method 'clickJionGroup'");
    target.mGroupAdd = view;
    viewGroupAdd = view;
    // DebouncingOnClickListener drops quick repeat taps instead of calling clickJionGroup for each
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJionGroup();
      }
    });
    target.mGroupLayout = Utils.findRequiredView(source, R.id.group_layout, "field 'mGroupLayout'");
    target.mAddDesc = Utils.findRequiredViewAsType(source, R.id.add_group_desc, "field 'mAddDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AddGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mGroupName = null;
    target.mGroupAdd = null;
    target.mGroupLayout = null;
    target.mAddDesc = null;

    viewGroupAdd.setOnClickListener(null);
    viewGroupAdd = null;
  }
}
