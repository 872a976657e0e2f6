/*
 * Binds NewSinFragment's rootView and water fields to the views with ids root_view and water
 * inside the source view, and clears them on unbind.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ChatBgView;
import com.belrebex.sdcy.R;

public class NewSinFragment_ViewBinding implements Unbinder {
  private NewSinFragment target;

  public NewSinFragment_ViewBinding(NewSinFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.water = Utils.findRequiredViewAsType(source, R.id.water, "field 'water'", ChatBgView.class);
  }

  @Override
  public void unbind() {
    NewSinFragment target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.water = null;
  }
}
