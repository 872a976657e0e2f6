/*
 * Binds FriendlyUserViewHolder's task row views on top of the fields bound by
 * UserInfoViewHolder_ViewBinding. The constructor runs the parent binding first. unbind clears
 * this class's fields before calling super.unbind, so both levels are cleared.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class FriendlyUserViewHolder_ViewBinding extends UserInfoViewHolder_ViewBinding {
    /**
     * Separate typed reference for the four fields this class adds; a second unbind throws here
     * before reaching the parent.
     */
    private FriendlyUserViewHolder target;

    public FriendlyUserViewHolder_ViewBinding(FriendlyUserViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvTaskTag = Utils.findRequiredViewAsType(source, R.id.tv_task_tag, "field 'tvTaskTag'", TextView.class);
        target.linearTask = Utils.findRequiredViewAsType(source, R.id.linear_task, "field 'linearTask'", LinearLayout.class);
        target.linearTaskTag = Utils.findRequiredViewAsType(source, R.id.linear_task_tag, "field 'linearTaskTag'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FriendlyUserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTaskName = null;
        target.tvTaskTag = null;
        target.linearTask = null;
        target.linearTaskTag = null;

        super.unbind();
    }
}
