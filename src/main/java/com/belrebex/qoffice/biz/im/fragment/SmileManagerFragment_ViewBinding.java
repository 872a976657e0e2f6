/*
 * ButterKnife binding for SmileManagerFragment: the constructor finds four required views and
 * assigns them to the fragment's package-private fields, and sends taps on the custom smiley view
 * to onViewClicked through a debouncing listener. unbind clears those fields and detaches the
 * listener, and may run only once.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SmileManagerFragment_ViewBinding implements Unbinder {
  private SmileManagerFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View smileCustomView;

  @UiThread
  public SmileManagerFragment_ViewBinding(final SmileManagerFragment target, View source) {
    this.target = target;

    View view;
    target.addedLayout = Utils.findRequiredViewAsType(source, R.id.added_layout, "field 'addedLayout'", LinearLayout.class);
    target.unaddedLayout = Utils.findRequiredViewAsType(source, R.id.unadded_layout, "field 'unaddedLayout'", LinearLayout.class);
    target.addedText = Utils.findRequiredViewAsType(source, R.id.added_text, "field 'addedText'", TextView.class);
    target.unaddedText = Utils.findRequiredViewAsType(source, R.id.unadded_text, "field 'unaddedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.smile_custom, "method 'onViewClicked'");
    smileCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmileManagerFragment target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addedLayout = null;
    target.unaddedLayout = null;
    target.addedText = null;
    target.unaddedText = null;

    // Removing the listener drops the anonymous class that holds the fragment.
    smileCustomView.setOnClickListener(null);
    smileCustomView = null;
  }
}
