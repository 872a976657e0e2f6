/*
 * Binds the file-attributes screen's views onto fields of its activity, and clears them again. The
 * constructor looks up each view by id in the given root and stores it on the target. Unbind drops
 * the same fields so the activity no longer holds the view tree, and it may run only once.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class FileAttributesActivity_ViewBinding implements Unbinder {
    private FileAttributesActivity target;

    public FileAttributesActivity_ViewBinding(FileAttributesActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or, for typed lookups, if the view
        // is not of the given class. The quoted string names the field in that error.
        target.adminSizeTv = Utils.findRequiredViewAsType(source, R.id.admin_size_tv, "field 'adminSizeTv'", TextView.class);
        target.editSizeTv = Utils.findRequiredViewAsType(source, R.id.edit_size_tv, "field 'editSizeTv'", TextView.class);
        target.downloadSizeTv = Utils.findRequiredViewAsType(source, R.id.download_size_tv, "field 'downloadSizeTv'", TextView.class);
        target.browseSizeTv = Utils.findRequiredViewAsType(source, R.id.browse_size_tv, "field 'browseSizeTv'", TextView.class);
        target.dirNameTv = Utils.findRequiredViewAsType(source, R.id.dir_name_tv, "field 'dirNameTv'", TextView.class);
        target.delBtn = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn'");
        target.quitBtn = Utils.findRequiredView(source, R.id.quit_btn, "field 'quitBtn'");
        target.switchWater = Utils.findRequiredViewAsType(source, R.id.switch_btn_water, "field 'switchWater'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        FileAttributesActivity target = this.target;
        if (target == null) {
            // A second unbind call ends up here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.adminSizeTv = null;
        target.editSizeTv = null;
        target.downloadSizeTv = null;
        target.browseSizeTv = null;
        target.dirNameTv = null;
        target.delBtn = null;
        target.quitBtn = null;
        target.switchWater = null;
    }
}
