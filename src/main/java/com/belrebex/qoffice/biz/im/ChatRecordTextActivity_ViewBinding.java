/*
 * Connects a ChatRecordTextActivity to its layout: the constructor finds each required view in the
 * source hierarchy, stores it in the activity's fields and routes clicks on the back, send-audio
 * and send-text views to the activity's single onViewClicked method. It keeps its own references
 * to those three clickable views so unbind can still detach their listeners after the activity's
 * fields are cleared. unbind must be called at most once; it nulls every field it set so the
 * activity no longer points at the views.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class ChatRecordTextActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private ChatRecordTextActivity target;

  private View backView;

  private View sendAudioView;

  private View sendTextView;

  public ChatRecordTextActivity_ViewBinding(final ChatRecordTextActivity target, View source) {
    this.target = target;

    View view;
    target.recordExittext = Utils.findRequiredViewAsType(source, R.id.record_exittext, "field 'recordExittext'", EditText.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.lingxiText = Utils.findRequiredViewAsType(source, R.id.lingxi_text, "field 'lingxiText'", TextView.class);
    // The back view is both a FontIcon field and a click source, so it is fetched once as a plain
    // View and then cast; a view of another type fails the cast with an error naming the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All three listeners forward the clicked view to the same method, so onViewClicked has to
    // tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.send_audio, "method 'onViewClicked'");
    sendAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_text, "method 'onViewClicked'");
    sendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatRecordTextActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordExittext = null;
    target.bottom = null;
    target.root = null;
    target.lingxiText = null;
    target.back = null;

    backView.setOnClickListener(null);
    backView = null;
    sendAudioView.setOnClickListener(null);
    sendAudioView = null;
    sendTextView.setOnClickListener(null);
    sendTextView = null;
  }
}
