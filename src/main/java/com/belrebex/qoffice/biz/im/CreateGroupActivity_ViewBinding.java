/*
 * Wires CreateGroupActivity's annotated fields and click handler to the inflated layout, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view, stores it in the
 * activity's fields, and attaches a debouncing listener that forwards to onViewClicked. References
 * to the views with listeners are kept here so unbind can detach them later. unbind clears the
 * activity's fields and listeners once, and throws if called a second time.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.sdcy.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private CreateGroupActivity target;

  /**
   * Each listener-bearing view is held only so unbind can remove its listener.
   */
  private View groupAllLayoutView;

  private View avatarLayoutView;

  private View addNewMemberView;

  private View deleteMemberView;

  private View groupTypeLayoutView;

  private View submitView;

  private View backView;

  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or has a
    // different type, so a layout change surfaces immediately.
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", NoneEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.group_all_layout, "field 'groupAllLayout' and method 'onViewClicked'");
    target.groupAllLayout = Utils.castView(view, R.id.group_all_layout, "field 'groupAllLayout'", TextView.class);
    groupAllLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from, for
    // example, submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout' and method 'onViewClicked'");
    target.avatarLayout = Utils.castView(view, R.id.avatar_layout, "field 'avatarLayout'", LinearLayout.class);
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_member, "field 'addNewMember' and method 'onViewClicked'");
    target.addNewMember = Utils.castView(view, R.id.add_new_member, "field 'addNewMember'", FontIcon.class);
    addNewMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_member, "field 'deleteMember' and method 'onViewClicked'");
    target.deleteMember = Utils.castView(view, R.id.delete_member, "field 'deleteMember'", FontIcon.class);
    deleteMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupTypeName = Utils.findRequiredViewAsType(source, R.id.group_type_name, "field 'groupTypeName'", TextView.class);
    target.groupDesc = Utils.findRequiredViewAsType(source, R.id.group_desc, "field 'groupDesc'", TextView.class);
    // group_type_layout, submit and back have click handlers but no activity field, so only the
    // view reference is stored.
    view = Utils.findRequiredView(source, R.id.group_type_layout, "method 'onViewClicked'");
    groupTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupActivity target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.groupAllLayout = null;
    target.avatarLayout = null;
    target.addNewMember = null;
    target.deleteMember = null;
    target.groupTypeName = null;
    target.groupDesc = null;

    // Removing each listener drops the views' references to the activity through the anonymous
    // listeners.
    groupAllLayoutView.setOnClickListener(null);
    groupAllLayoutView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    addNewMemberView.setOnClickListener(null);
    addNewMemberView = null;
    deleteMemberView.setOnClickListener(null);
    deleteMemberView = null;
    groupTypeLayoutView.setOnClickListener(null);
    groupTypeLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
