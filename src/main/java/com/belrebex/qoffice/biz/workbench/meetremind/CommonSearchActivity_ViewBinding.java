/*
 * Extends the base search binding. It binds this screen's list, letter bar, check-all layout and
 * checkbox, and wires btn_confirm to complete() through a debouncing listener. unbind clears these
 * fields and that listener before handing the base views to super.unbind.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.biz.im.SearchBaseActivity_ViewBinding;
import com.belrebex.sdcy.R;

public class CommonSearchActivity_ViewBinding extends SearchBaseActivity_ViewBinding {
  /**
   * Held apart from the base binding's own target reference and nulled on unbind to mark this part
   * cleared.
   */
  private CommonSearchActivity target34;

  /**
   * Kept so that unbind can detach the click listener from the confirm button.
   */
  private View completeButton;

  public CommonSearchActivity_ViewBinding(CommonSearchActivity target,
      View source) {
    super(target, source);

    target34 = target;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letter, "field 'mLetterView'", LetterView.class);
    target.mCheckAllLayout = Utils.findRequiredView(source, R.id.checkbox_layout, "field 'mCheckAllLayout'");
    target.mCheckALl = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckALl'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'complete'");
    completeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
  }

  @Override
  public void unbind() {
    CommonSearchActivity target = target34;
    // A second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target34 = null;

    target.mListView = null;
    target.mLetterView = null;
    target.mCheckAllLayout = null;
    target.mCheckALl = null;

    completeButton.setOnClickListener(null);
    completeButton = null;

    // The base views are released last, after this class's fields and listener.
    super.unbind();
  }
}
