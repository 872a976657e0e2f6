/*
 * Binds UpdateFriendFieldActivity's four view fields and routes clicks on the save button and the
 * clear icon to onViewClicked and onDelClicked. The two clickable views are also kept in their own
 * fields, so unbind can detach their listeners after it clears the activity's references.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.sdcy.R;

public class UpdateFriendFieldActivity_ViewBinding implements Unbinder {
  private UpdateFriendFieldActivity target;

  private View viewSaveBtn;

  private View viewIconDel;

  public UpdateFriendFieldActivity_ViewBinding(final UpdateFriendFieldActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    viewSaveBtn = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, which limits double taps on save to a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", NoneEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.icon_del, "field 'iconDel' and method 'onDelClicked'");
    target.iconDel = Utils.castView(view, R.id.icon_del, "field 'iconDel'", ImageView.class);
    viewIconDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateFriendFieldActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.titleBar = null;
    target.etName = null;
    target.iconDel = null;

    // The saved view references let the listeners be removed even though the activity's fields are
    // already null.
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewIconDel.setOnClickListener(null);
    viewIconDel = null;
  }
}
