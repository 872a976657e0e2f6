/*
 * Connects the sixteen views FourViewHolder declares to the inflated card and releases them on
 * unbind. The constructor binds the base scene fields through super, keeps the holder, and
 * resolves each id under source. unbind clears target, nulls each field, then hands over to the
 * base binding.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class FourViewHolder_ViewBinding extends BaseSceneHolder_ViewBinding {
    /**
     * Holds the bound holder until unbind and is null afterwards.
     */
    private FourViewHolder target;

    public FourViewHolder_ViewBinding(FourViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws during construction when the id is absent from source or has another
        // view type, naming the field in its message.
        target.mSdvBg1 = Utils.findRequiredViewAsType(source, R.id.sdv_bg1, "field 'mSdvBg1'", SimpleDraweeView.class);
        target.mSdvIcon1 = Utils.findRequiredViewAsType(source, R.id.sdv_icon1, "field 'mSdvIcon1'", SimpleDraweeView.class);
        target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
        target.mSdvBg3 = Utils.findRequiredViewAsType(source, R.id.sdv_bg3, "field 'mSdvBg3'", SimpleDraweeView.class);
        target.mSdvIcon3 = Utils.findRequiredViewAsType(source, R.id.sdv_icon3, "field 'mSdvIcon3'", SimpleDraweeView.class);
        target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
        target.mLlShortcutContainer3 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container3, "field 'mLlShortcutContainer3'", LinearLayout.class);
        // Container 1 is looked up out of slot order; the order of these assignments has no effect
        // because none of them reads another.
        target.mLlShortcutContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container1, "field 'mLlShortcutContainer1'", LinearLayout.class);
        target.mSdvBg2 = Utils.findRequiredViewAsType(source, R.id.sdv_bg2, "field 'mSdvBg2'", SimpleDraweeView.class);
        target.mSdvIcon2 = Utils.findRequiredViewAsType(source, R.id.sdv_icon2, "field 'mSdvIcon2'", SimpleDraweeView.class);
        target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
        target.mSdvBg4 = Utils.findRequiredViewAsType(source, R.id.sdv_bg4, "field 'mSdvBg4'", SimpleDraweeView.class);
        target.mSdvIcon4 = Utils.findRequiredViewAsType(source, R.id.sdv_icon4, "field 'mSdvIcon4'", SimpleDraweeView.class);
        target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
        target.mLlShortcutContainer4 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container4, "field 'mLlShortcutContainer4'", LinearLayout.class);
        target.mLlShortcutContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container2, "field 'mLlShortcutContainer2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FourViewHolder target = this.target;
        if (target == null) {
            // Thrown on a second unbind, since the first one leaves target null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Nulling the fields drops the holder's references to the card's views.
            target.mSdvBg1 = null;
            target.mSdvIcon1 = null;
            target.mTvName1 = null;
            target.mSdvBg3 = null;
            target.mSdvIcon3 = null;
            target.mTvName3 = null;
            target.mLlShortcutContainer3 = null;
            target.mLlShortcutContainer1 = null;
            target.mSdvBg2 = null;
            target.mSdvIcon2 = null;
            target.mTvName2 = null;
            target.mSdvBg4 = null;
            target.mSdvIcon4 = null;
            target.mTvName4 = null;
            target.mLlShortcutContainer4 = null;
            target.mLlShortcutContainer2 = null;

            // Lets the base binding clear the inherited scene fields after this class has cleared
            // its own.
            super.unbind();
        }
    }
}
