/*
 * Binds the rename screen's title bar, name field, right button and delete icon to the activity's
 * fields by resource id, failing fast when a required view is absent. Both clickable views route
 * to the activity's single onViewClicked through ButterKnife's debouncing listener, which tells
 * them apart by the view passed in. unbind is the teardown step: it clears the activity fields and
 * detaches the listeners.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.sdcy.R;

public class CreateOrRenameActivity_ViewBinding implements Unbinder {
  private CreateOrRenameActivity target;

  private View btnRightView;
  private View iconDelView;

  public CreateOrRenameActivity_ViewBinding(final CreateOrRenameActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topBar'", TitleTopBar.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", TextView.class);
    btnRightView = view;
    // The debouncing listener drops rapid repeat taps, so one press triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", NoneEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.icon_del, "field 'iconDel' and method 'onViewClicked'");
    target.iconDel = Utils.castView(view, R.id.icon_del, "field 'iconDel'", ImageView.class);
    iconDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrRenameActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.btnRight = null;
    target.etName = null;
    target.iconDel = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
    iconDelView.setOnClickListener(null);
    iconDelView = null;
  }
}
