/*
 * Connects the twenty views FiveViewHolder declares to the inflated card and detaches them again.
 * The constructor runs the base binding through super first, keeps the holder in target, then
 * resolves each id under source into the matching field. unbind reverses this: it clears target
 * first, nulls each field, and finally lets the base binding clear the fields it owns. unbind can
 * succeed only once per binding.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class FiveViewHolder_ViewBinding extends BaseSceneHolder_ViewBinding {
    /**
     * The holder being bound; it becomes null once unbind has run, which is how a repeated unbind
     * is detected.
     */
    private FiveViewHolder target;

    public FiveViewHolder_ViewBinding(FiveViewHolder target, View source) {
        // The fields inherited from BaseSceneHolder are bound through super, so only the fields
        // declared in FiveViewHolder are looked up below.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class. The quoted field name only feeds the error text, so a layout lacking
        // any of these ids fails while this binding is constructed.
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mSdvBg3 = Utils.findRequiredViewAsType(source, R.id.sdv_bg3, "field 'mSdvBg3'", SimpleDraweeView.class);
        target.mSdvIcon3 = Utils.findRequiredViewAsType(source, R.id.sdv_icon3, "field 'mSdvIcon3'", SimpleDraweeView.class);
        target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
        target.mLlShortcutContainer3 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container3, "field 'mLlShortcutContainer3'", LinearLayout.class);
        // The data container is one of the views handed to bindWorkData, together with the three
        // text views above.
        target.mLlDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'mLlDataContainer'", LinearLayout.class);
        target.mSdvBg1 = Utils.findRequiredViewAsType(source, R.id.sdv_bg1, "field 'mSdvBg1'", SimpleDraweeView.class);
        target.mSdvIcon1 = Utils.findRequiredViewAsType(source, R.id.sdv_icon1, "field 'mSdvIcon1'", SimpleDraweeView.class);
        target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
        target.mSdvBg2 = Utils.findRequiredViewAsType(source, R.id.sdv_bg2, "field 'mSdvBg2'", SimpleDraweeView.class);
        target.mSdvIcon2 = Utils.findRequiredViewAsType(source, R.id.sdv_icon2, "field 'mSdvIcon2'", SimpleDraweeView.class);
        target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
        target.mLlShortcutContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container2, "field 'mLlShortcutContainer2'", LinearLayout.class);
        target.mSdvBg4 = Utils.findRequiredViewAsType(source, R.id.sdv_bg4, "field 'mSdvBg4'", SimpleDraweeView.class);
        target.mSdvIcon4 = Utils.findRequiredViewAsType(source, R.id.sdv_icon4, "field 'mSdvIcon4'", SimpleDraweeView.class);
        target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
        target.mLlShortcutContainer4 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container4, "field 'mLlShortcutContainer4'", LinearLayout.class);
        target.mLlShortcutContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container1, "field 'mLlShortcutContainer1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FiveViewHolder target = this.target;
        if (target == null) {
            // Reached only when unbind is called a second time on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so that any later unbind call hits the check above.
            this.target = null;

            target.mTvNumber = null;
            target.mTvDesc = null;
            target.mTvName = null;
            target.mSdvBg3 = null;
            target.mSdvIcon3 = null;
            target.mTvName3 = null;
            target.mLlShortcutContainer3 = null;
            target.mLlDataContainer = null;
            target.mSdvBg1 = null;
            target.mSdvIcon1 = null;
            target.mTvName1 = null;
            target.mSdvBg2 = null;
            target.mSdvIcon2 = null;
            target.mTvName2 = null;
            target.mLlShortcutContainer2 = null;
            target.mSdvBg4 = null;
            target.mSdvIcon4 = null;
            target.mTvName4 = null;
            target.mLlShortcutContainer4 = null;
            target.mLlShortcutContainer1 = null;

            // The base binding clears its own fields last, after all the subclass references are
            // gone.
            super.unbind();
        }
    }
}
