/*
 * Binds the edit-name fragment's text field, save view and clear view by id, and routes clicks on
 * save and clear to the fragment's save() and clear() through debouncing listeners. unbind()
 * reverses this: it nulls the fragment's three fields and detaches both click listeners. It throws
 * on a second call, because the first call clears the target reference.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class EditRecentGroupNameFragment_ViewBinding implements Unbinder {
  private EditRecentGroupNameFragment target;

  /**
   * Kept so unbind() can remove the listeners set in the constructor.
   */
  private View saveViewRef;
  private View clearViewRef;

  public EditRecentGroupNameFragment_ViewBinding(final EditRecentGroupNameFragment target,
      View source) {
    this.target = target;

    // A required lookup throws when the id is absent from the inflated layout, and the message
    // names the field it was meant for.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.group_name_text, "field 'mEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "field 'mSaveView' and method 'save'");
    target.mSaveView = view;
    saveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_name_clear, "field 'mClearView' and method 'clear'");
    target.mClearView = view;
    clearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
  }

  @Override
  public void unbind() {
    EditRecentGroupNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mSaveView = null;
    target.mClearView = null;

    saveViewRef.setOnClickListener(null);
    saveViewRef = null;
    clearViewRef.setOnClickListener(null);
    clearViewRef = null;
  }
}
