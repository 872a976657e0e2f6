/*
 * Binds the annotated fields of ShortNumActivity to views found in a source view and forwards
 * button clicks to onViewClicked. The constructor fills the fields, and unbind clears them along
 * with the listener. unbind may run only once, since a second call finds target null and throws.
 */
package com.belrebex.qoffice.biz.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class ShortNumActivity_ViewBinding implements Unbinder {
  private ShortNumActivity target;

  private View viewBtnShortNum;

  public ShortNumActivity_ViewBinding(final ShortNumActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when an ID is missing or the view has another type, so a
    // layout change shows up at bind time.
    target.numTitle = Utils.findRequiredViewAsType(source, R.id.num_title, "field 'numTitle'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.desc2 = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'desc2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_short_num, "field 'btnShortNum' and method 'onViewClicked'");
    target.btnShortNum = Utils.castView(view, R.id.btn_short_num, "field 'btnShortNum'", Button.class);
    viewBtnShortNum = view;
    // DebouncingOnClickListener drops repeated clicks delivered in quick succession, so
    // onViewClicked is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
  }

  @Override
  public void unbind() {
    ShortNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTitle = null;
    target.desc = null;
    target.desc2 = null;
    target.btnShortNum = null;
    target.titleBar = null;

    // viewBtnShortNum is kept only so that its listener can be removed here.
    viewBtnShortNum.setOnClickListener(null);
    viewBtnShortNum = null;
  }
}
