/*
 * Assigns the twelve @BindView fields of an OpenReceiveHolder from the inflated card by id, and
 * nulls them all on unbind. Lookups through ButterKnife's Utils throw when an id is missing or,
 * for the typed ones, when the view is of another class. The layout must therefore contain every
 * id with a matching view type.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class OpenReceiveHolder_ViewBinding implements Unbinder {
    private OpenReceiveHolder target;

    public OpenReceiveHolder_ViewBinding(OpenReceiveHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.descLayout = Utils.findRequiredViewAsType(source, R.id.desc_layout, "field 'descLayout'", LinearLayout.class);
        target.attachmentText = Utils.findRequiredViewAsType(source, R.id.attachment_text, "field 'attachmentText'", TextView.class);
        target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachment_layout, "field 'attachmentLayout'", LinearLayout.class);
        // divide is a plain View, so it uses the untyped lookup, which only checks that the view
        // is present.
        target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
        target.lookDetail = Utils.findRequiredViewAsType(source, R.id.look_detail, "field 'lookDetail'", TextView.class);
        target.openRoot = Utils.findRequiredViewAsType(source, R.id.open_root, "field 'openRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OpenReceiveHolder target = this.target;
        // A second unbind throws because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.titleLayout = null;
        target.subject = null;
        target.content = null;
        target.image = null;
        target.descLayout = null;
        target.attachmentText = null;
        target.attachmentLayout = null;
        target.divide = null;
        target.lookDetail = null;
        target.openRoot = null;
    }
}
