/*
 * Connects a BaseItemMenu to its inflated children. It looks up each view by id, casts it, and
 * stores it into the matching field of the target. The checkbox and status text also get click
 * listeners that forward to target.onViewClicked. unbind undoes all of this. It clears the fields
 * and detaches those two listeners through the references kept for that purpose.
 */
package com.belrebex.qoffice.biz.clouddisk.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.sdcy.R;

public class BaseItemMenu_ViewBinding implements Unbinder {
    /**
     * The field is non-null while bound. unbind sets it to null, and that is how a second unbind
     * is detected.
     */
    private BaseItemMenu target;

    /**
     * These references let unbind detach listeners after the target's own fields have been
     * cleared.
     */
    private View itemCbView;
    private View statusTvView;

    public BaseItemMenu_ViewBinding(BaseItemMenu target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent under source. The description string names
        // the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.item_cb, "field 'itemCb' and method 'onViewClicked'");
        target.itemCb = Utils.castView(view, R.id.item_cb, "field 'itemCb'", CheckBox.class);
        itemCbView = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been let through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.iconView = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'iconView'", FileIcon.class);
        target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleTipTv = Utils.findRequiredViewAsType(source, R.id.title_tip_tv, "field 'titleTipTv'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.status_tv, "field 'statusTv' and method 'onViewClicked'");
        target.statusTv = Utils.castView(view, R.id.status_tv, "field 'statusTv'", TextView.class);
        statusTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bottomTv1 = Utils.findRequiredViewAsType(source, R.id.bottom_tv1, "field 'bottomTv1'", TextView.class);
        target.bottomTv2 = Utils.findRequiredViewAsType(source, R.id.bottom_tv2, "field 'bottomTv2'", TextView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTv'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.settingBtn = Utils.findRequiredView(source, R.id.setting_btn, "field 'settingBtn'");
        target.secureIcon = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'secureIcon'", CustomizedButton.class);
    }

    @Override
    public void unbind() {
        BaseItemMenu target = this.target;
        // A second unbind throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemCb = null;
        target.iconView = null;
        target.sizeTv = null;
        target.titleTv = null;
        target.titleTipTv = null;
        target.progressbar = null;
        target.statusTv = null;
        target.bottomTv1 = null;
        target.bottomTv2 = null;
        target.subTitleTv = null;
        target.line = null;
        target.settingBtn = null;
        target.secureIcon = null;

        itemCbView.setOnClickListener(null);
        itemCbView = null;
        statusTvView.setOnClickListener(null);
        statusTvView = null;
    }
}
