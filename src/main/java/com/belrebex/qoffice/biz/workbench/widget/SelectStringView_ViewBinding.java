/*
 * Generated ButterKnife binder for SelectStringView. The constructor looks up the title text,
 * content text, time layout and arrow icon in the given source view and stores them in the view's
 * fields. unbind releases them once.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SelectStringView_ViewBinding implements Unbinder {
    private SelectStringView target;

    /**
     * Each lookup throws if the id is missing from source or the view there is not of the stated
     * class, so the layout must contain all four ids.
     */
    public SelectStringView_ViewBinding(SelectStringView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
        target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", FontIcon.class);
    }

    @Override
    public void unbind() {
        SelectStringView target = this.target;
        // A second unbind call throws, because the first one sets target to null before clearing
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.contentTv = null;
        target.timeLayout = null;
        target.arrowIv = null;
    }
}
