/*
 * Connects each view field of FileViewHolder to its view in the row layout in the way
 * ButterKnife.bind expects. The constructor looks up every required view by id in the source view
 * and assigns it to the holder's package-private field. A view that is missing or of the wrong
 * class makes the lookup fail at bind time, so the layout and the fields must stay in step. unbind
 * nulls every field and can be called only once.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class FileViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are gone.
     */
    private FileViewHolder target;

    public FileViewHolder_ViewBinding(FileViewHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the error raised when the id is missing or the
        // view is not of the given class.
        target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FileIcon.class);
        target.moreIcon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'moreIcon'", FontIcon.class);
        target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleTipTv = Utils.findRequiredViewAsType(source, R.id.title_tip_tv, "field 'titleTipTv'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.bottomTv1 = Utils.findRequiredViewAsType(source, R.id.bottom_tv1, "field 'bottomTv1'", TextView.class);
        target.bottomTv2 = Utils.findRequiredViewAsType(source, R.id.bottom_tv2, "field 'bottomTv2'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        // Fields declared as plain View need no cast, so the untyped lookup is used.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.menuLayout = Utils.findRequiredView(source, R.id.menu_layout, "field 'menuLayout'");
        target.startBtn = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn'");
        target.stopBtn = Utils.findRequiredView(source, R.id.stop_btn, "field 'stopBtn'");
        target.delBtn = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn'");
        target.reUpload = Utils.findRequiredView(source, R.id.re_upload, "field 'reUpload'");
        target.fileCountTv = Utils.findRequiredViewAsType(source, R.id.file_count_tv, "field 'fileCountTv'", TextView.class);
        target.settingBtn = Utils.findRequiredView(source, R.id.setting_btn, "field 'settingBtn'");
        // The field named safeIconView is bound to the icon_view id, matching its annotation in
        // FileViewHolder.
        target.safeIconView = Utils.findRequiredView(source, R.id.icon_view, "field 'safeIconView'");
        target.tvUpdateStatus = Utils.findRequiredViewAsType(source, R.id.tv_update_status, "field 'tvUpdateStatus'", TextView.class);
        target.tvUpdateSize = Utils.findRequiredViewAsType(source, R.id.tv_update_size, "field 'tvUpdateSize'", TextView.class);
        target.tvFileUri = Utils.findRequiredViewAsType(source, R.id.tv_file_uri, "field 'tvFileUri'", TextView.class);
        target.llSizeAndStatus = Utils.findRequiredViewAsType(source, R.id.ll_size_and_status, "field 'llSizeAndStatus'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FileViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the state counts as unbound even while
        // fields are still being nulled.
        this.target = null;

        // Every field assigned in the constructor is set to null so the holder no longer keeps
        // those views reachable.
        target.itemCb = null;
        target.icon = null;
        target.moreIcon = null;
        target.sizeTv = null;
        target.rightLayout = null;
        target.titleTv = null;
        target.titleTipTv = null;
        target.progressbar = null;
        target.statusTv = null;
        target.bottomTv1 = null;
        target.bottomTv2 = null;
        target.bottomLayout = null;
        target.line = null;
        target.menuLayout = null;
        target.startBtn = null;
        target.stopBtn = null;
        target.delBtn = null;
        target.reUpload = null;
        target.fileCountTv = null;
        target.settingBtn = null;
        target.safeIconView = null;
        target.tvUpdateStatus = null;
        target.tvUpdateSize = null;
        target.tvFileUri = null;
        target.llSizeAndStatus = null;
    }
}
