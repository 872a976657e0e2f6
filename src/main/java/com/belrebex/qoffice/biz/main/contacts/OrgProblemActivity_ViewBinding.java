/*
 * Binds OrgProblemActivity's title and two action views from the given view hierarchy, attaching
 * debounced click listeners that forward taps on the two actions to the activity's onViewClicked.
 * unbind clears the fields and listeners and throws if the binding was already cleared.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.view.View;
import android.widget.TextView;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrgProblemActivity_ViewBinding implements Unbinder {
  private OrgProblemActivity target;

  private View viewConnectAdmin;

  private View viewConnectService;

  public OrgProblemActivity_ViewBinding(final OrgProblemActivity target, View source) {
    this.target = target;

    View view;
    // All three ids must exist in activity_org_problem, or binding throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The fully qualified R names the same class as the imported R, so these ids match the ones
    // the activity switches on.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.connect_admin, "field 'connectAdmin' and method 'onViewClicked'");
    target.connectAdmin = Utils.castView(view, com.belrebex.sdcy.R.id.connect_admin, "field 'connectAdmin'", TextView.class);
    viewConnectAdmin = view;
    // The listener captures the activity; unbind detaches it so the view stops holding that
    // reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.connect_service, "field 'connectService' and method 'onViewClicked'");
    target.connectService = Utils.castView(view, com.belrebex.sdcy.R.id.connect_service, "field 'connectService'", TextView.class);
    viewConnectService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrgProblemActivity target = this.target;
    // Calling unbind twice throws here instead of dereferencing the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.connectAdmin = null;
    target.connectService = null;

    viewConnectAdmin.setOnClickListener(null);
    viewConnectAdmin = null;
    viewConnectService.setOnClickListener(null);
    viewConnectService = null;
  }
}
