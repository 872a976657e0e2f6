/*
 * Connects CircleDetailActivity to its layout. The constructor looks up the recycler view, the
 * bottom box, the comment field and the root by id, and fails if any is missing. It sends send
 * clicks to sendComment and back clicks to goBack, passing on the clicked view. unbind reverses
 * this exactly once.
 */
package com.belrebex.qoffice.biz.circle.ui.detail;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  private CircleDetailActivity target;

  /**
   * Kept only so that unbind can remove the send listener again.
   */
  private View sendView;

  private View backView;

  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
    target.mBottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'mBottomContainer'");
    target.mEdComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEdComment'", EditText.class);
    target.mRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRoot'");
    view = Utils.findRequiredView(source, R.id.comment_send, "method 'sendComment'");
    sendView = view;
    // Debouncing stops a fast double tap on send from posting the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // goBack takes the view as a parameter, so the clicked view is handed on; sendComment
        // takes none.
        target.goBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than touch views that are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBottomContainer = null;
    target.mEdComment = null;
    // The activity's view fields are cleared before the listeners, so the binding holds no view
    // after unbind.
    target.mRoot = null;

    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
