/*
 * Binds FeedbackActivity's five annotated view fields by id in the constructor and clears them in
 * unbind(). No click listeners are attached here, because the activity wires its own clicks in
 * onCreate.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Each lookup throws if the id is missing from the layout or the view is not the expected type.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", TextView.class);
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.etFeedbackOpinion, "field 'etOpinion'", EditText.class);
    target.btnBack = Utils.findRequiredView(source, R.id.back, "field 'btnBack'");
    target.suggestContainer = Utils.findRequiredViewAsType(source, R.id.suggest_container, "field 'suggestContainer'", RelativeLayout.class);
    target.mPicRecycleView = Utils.findRequiredViewAsType(source, R.id.suggest_recycleview, "field 'mPicRecycleView'", RecyclerView.class);
  }

  /**
   * A second call throws because target is already null. Otherwise the five fields are cleared.
   */
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etOpinion = null;
    target.btnBack = null;
    target.suggestContainer = null;
    target.mPicRecycleView = null;
  }
}
