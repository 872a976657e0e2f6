/*
 * Connects the fragment's bound fields and click method to the views of its inflated layout, and
 * undoes that in unbind. The constructor looks up each required view by id and assigns it to the
 * matching field, failing when an id is absent from source. The stop, cancel and back views get a
 * debounced listener that forwards to onViewClicked and are kept in fields so unbind can detach
 * them. unbind clears the target, nulls every bound field, removes the listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.sdcy.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  private View view2131296602;

  private View view2131299752;

  private View view2131296859;

  public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
    this.target = target;

    View view;
    target.fileType = Utils.findRequiredViewAsType(source, R.id.file_type, "field 'fileType'", FileIcon.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    target.downloadTv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'downloadTv'", CustomizedButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Found as a plain View first so the same object can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.stop_tv, "field 'stopTv' and method 'onViewClicked'");
    target.stopTv = Utils.castView(view, R.id.stop_tv, "field 'stopTv'", CustomizedButton.class);
    view2131299752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_tv, "field 'cancleTv' and method 'onViewClicked'");
    target.cancleTv = Utils.castView(view, R.id.cancle_tv, "field 'cancleTv'", CustomizedButton.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'downloadLayout'", LinearLayout.class);
    // The back view has no field on the target; it is looked up only for its click listener and is
    // kept here so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a second call fails at the check
    // above instead of repeating the work.
    this.target = null;

    target.fileType = null;
    target.fileName = null;
    target.statusTv = null;
    target.tipTv = null;
    target.fileSize = null;
    target.statusLayout = null;
    target.downloadTv = null;
    target.progressBar = null;
    target.stopTv = null;
    target.cancleTv = null;
    target.downloadLayout = null;

    // Detaching the listeners stops clicks arriving after unbind from reaching onViewClicked,
    // where the fields are now null.
    view2131299752.setOnClickListener(null);
    view2131299752 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
