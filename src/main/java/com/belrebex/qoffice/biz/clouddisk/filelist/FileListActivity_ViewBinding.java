/*
 * Looks up each of FileListActivity's views by resource id inside a given root view and stores it
 * in the matching activity field, then clears them all again on unbind. The constructor must run
 * after the layout holding every listed id is in source. unbind may be called once; after that
 * target is null and a second call throws. The fields are written straight onto the activity, so
 * FileListActivity has to declare them with at least package access.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.qoffice.biz.clouddisk.widget.FilterTabLayout;

public class FileListActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already released.
   */
  private FileListActivity target;

  /**
   * Each lookup fails with an exception when the id is absent from source, or when the view found
   * is not of the requested class; the quoted string names the field in that message. Lookups
   * given no class, such as searchLayout, btnMore, apTip, toolbarLayout and ImgFile, store the
   * plain View.
   */
  public FileListActivity_ViewBinding(FileListActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.back, "field 'back'", FontIcon.class);
    target.helpIv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.help_iv, "field 'helpIv'", FontIcon.class);
    target.searchLayout = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.img_search, "field 'searchLayout'");
    target.tabLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.docTabLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.doc_tab_layout, "field 'docTabLayout'", FilterTabLayout.class);
    target.btnMore = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.btn_more, "field 'btnMore'");
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.emptyview, "field 'emptyView'", StandardEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.apTip = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.ap_tip, "field 'apTip'");
    target.toolbarLayout = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.toolbar_layout, "field 'toolbarLayout'");
    target.titleBar = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
    target.tivMask = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tiv_mask, "field 'tivMask'", TipsView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.img_header, "field 'imgHeader'", AvatarImageView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_type, "field 'tvType'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.btn_setting, "field 'btnSetting'", TextView.class);
    target.tvUploadNum = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_upload_num, "field 'tvUploadNum'", TextView.class);
    target.ImgFile = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.img_file, "field 'ImgFile'");
  }

  @Override
  public void unbind() {
    // Copying the field to a local first lets the rest of the method clear the activity's views
    // after this binder has dropped its own reference to the activity.
    FileListActivity target = this.target;
    // Guards against a second unbind, which would otherwise write to a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from holding views of a torn-down layout; any
    // activity code that reads these fields after unbind gets null.
    target.titleTv = null;
    target.back = null;
    target.helpIv = null;
    target.searchLayout = null;
    target.tabLayout = null;
    target.docTabLayout = null;
    target.btnMore = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.apTip = null;
    target.toolbarLayout = null;
    target.titleBar = null;
    target.tivMask = null;
    target.imgHeader = null;
    target.tvSize = null;
    target.tvType = null;
    target.mProgress = null;
    target.btnSetting = null;
    target.tvUploadNum = null;
    target.ImgFile = null;
  }
}
