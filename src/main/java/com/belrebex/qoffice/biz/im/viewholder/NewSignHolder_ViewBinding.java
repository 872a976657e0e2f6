/*
 * Fills each @BindView field of a NewSignHolder from the inflated card by view id, and clears them
 * all again on unbind. ButterKnife's Utils throws if a required id is missing or, for the typed
 * lookups, if the view is of another class.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class NewSignHolder_ViewBinding implements Unbinder {
    private NewSignHolder target;

    public NewSignHolder_ViewBinding(NewSignHolder target, View source) {
        this.target = target;

        // root is looked up as a plain View, so no type check applies.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AvatarImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'time'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    }

    @Override
    public void unbind() {
        NewSignHolder target = this.target;
        // unbind works once; a second call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.image = null;
        target.name = null;
        target.time = null;
        target.title = null;
        target.content = null;
        target.company = null;
    }
}
