/*
 * Binds the other-groups header: the arrow icon btn2, the group-count text and the header
 * container. The constructor looks each view up in the inflated header, and unbind nulls them
 * again, failing on a second call.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class MGroupAdapter$OtherTitleViewHolder_ViewBinding implements Unbinder {

    private MGroupAdapter.OtherTitleViewHolder target;

    public MGroupAdapter$OtherTitleViewHolder_ViewBinding(MGroupAdapter.OtherTitleViewHolder target,
            View source) {
        this.target = target;

        // btn2 is the arrow the adapter rotates when the other-groups section expands or
        // collapses, and tvSize shows how many groups it holds.
        target.btn2 = Utils.findRequiredViewAsType(source,
                R.id.btn_2, "field 'btn2'", FontIcon.class);
        target.tvSize = Utils.findRequiredViewAsType(source,
                R.id.tv_size, "field 'tvSize'", TextView.class);
        target.otherGroupItem = Utils.findRequiredViewAsType(source,
                R.id.other_group_item, "field 'otherGroupItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MGroupAdapter.OtherTitleViewHolder target = this.target;
        // Clearing target first makes any repeated unbind throw here rather than null the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn2 = null;
        target.tvSize = null;
        target.otherGroupItem = null;
    }
}
