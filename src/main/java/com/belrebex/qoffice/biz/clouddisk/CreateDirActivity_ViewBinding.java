/*
 * Connects CreateDirActivity's annotated fields to views looked up under the given layout root and
 * routes clicks to its handler methods; unbind undoes every assignment and listener. Each required
 * lookup throws an exception naming the field or method when its id is missing from the layout.
 * Each click listener is ButterKnife's debouncing listener, which suppresses rapid repeat clicks.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.sdcy.R;

public class CreateDirActivity_ViewBinding implements Unbinder {
  private CreateDirActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View btnRightView;

  private View iconDelView;

  private View userLayoutView;

  private View visibleRangeLayoutView;

  public CreateDirActivity_ViewBinding(final CreateDirActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topBar'", TitleTopBar.class);
    View view;
    // btnRight and icon_del both call the View-taking onViewClicked, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", TextView.class);
    btnRightView = view;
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
    target.adminSizeTv = Utils.findRequiredViewAsType(source, R.id.admin_size_tv, "field 'adminSizeTv'", TextView.class);
    target.safeBtn = Utils.findRequiredViewAsType(source, R.id.safe_btn, "field 'safeBtn'", SwitchButton.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    target.maskLayout = Utils.findRequiredView(source, R.id.mask_layout, "field 'maskLayout'");
    view = Utils.findRequiredView(source, R.id.user_layout, "method 'onViewClicked'");
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // user_layout goes to the no-argument onViewClicked overload, which opens the admin
        // picker.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.visible_range_layout, "method 'onVisibleRangeClicked'");
    visibleRangeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisibleRangeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateDirActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.btnRight = null;
    target.etName = null;
    target.iconDel = null;
    target.adminSizeTv = null;
    target.safeBtn = null;
    target.selectTv = null;
    target.maskLayout = null;

    // Clearing the listeners means the views no longer reach the activity through the anonymous
    // handlers.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    iconDelView.setOnClickListener(null);
    iconDelView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
    visibleRangeLayoutView.setOnClickListener(null);
    visibleRangeLayoutView = null;
  }
}
