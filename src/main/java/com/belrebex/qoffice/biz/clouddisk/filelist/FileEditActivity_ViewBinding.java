/*
 * Fills the view fields of a FileEditActivity from source by id and later clears them. It attaches
 * no listeners, since the activity wires its own clicks with setDebouncedClick in onCreate.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class FileEditActivity_ViewBinding implements Unbinder {
    private FileEditActivity target;

    public FileEditActivity_ViewBinding(FileEditActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description when the id is missing or the view has
        // another type, so the layout must supply all nine views.
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.selectFileSizeTv = Utils.findRequiredViewAsType(source, R.id.select_file_size_tv, "field 'selectFileSizeTv'", TextView.class);
        target.selectAllBtn = Utils.findRequiredViewAsType(source, R.id.select_all_tv, "field 'selectAllBtn'", TextView.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.editLine = Utils.findRequiredView(source, R.id.edit_line, "field 'editLine'");
        // delBtn and moveBtn are typed as plain View; only their enabled state and clicks are
        // used.
        target.delBtn = Utils.findRequiredView(source, R.id.del_tv, "field 'delBtn'");
        target.moveBtn = Utils.findRequiredView(source, R.id.move_tv, "field 'moveBtn'");
        target.editBottomLayout= Utils.findRequiredViewAsType(source, R.id.edit_bottom_layout, "field 'editBottomLayout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        FileEditActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelTv = null;
        target.selectFileSizeTv = null;
        target.selectAllBtn = null;
        target.editLayout = null;
        target.recyclerView = null;
        target.editLine = null;
        target.delBtn = null;
        target.moveBtn = null;
        target.editBottomLayout =null;
    }
}
