/*
 * Binds the seven views of one SelectDirOrFileAdapter row to the holder's fields by resource id
 * and clears them again on unbind. Each lookup searches the row's root view. If an id is missing
 * or, for the typed lookups, the view has another class, the call fails with a message naming the
 * field. A binding can be unbound once.
 */
package com.belrebex.qoffice.biz.clouddisk.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.sdcy.R;

public class SelectDirOrFileAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SelectDirOrFileAdapter.ViewHolder target;

    public SelectDirOrFileAdapter$ViewHolder_ViewBinding(SelectDirOrFileAdapter.ViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.bottomTv1 = Utils.findRequiredViewAsType(source, R.id.bottom_tv1, "field 'bottomTv1'", TextView.class);
        target.bottomTv2 = Utils.findRequiredViewAsType(source, R.id.bottom_tv2, "field 'bottomTv2'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FileIcon.class);
        // iconView is taken as a plain View, so no class check applies to it.
        target.iconView = Utils.findRequiredView(source, R.id.icon_view, "field 'iconView'");
    }

    @Override
    public void unbind() {
        SelectDirOrFileAdapter.ViewHolder target = this.target;
        // target is cleared just below, so a second unbind throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.bottomTv1 = null;
        target.bottomTv2 = null;
        target.bottomLayout = null;
        target.rootLayout = null;
        target.icon = null;
        target.iconView = null;
    }
}
