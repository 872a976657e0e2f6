/*
 * Binds AdvertiseViewHolder's banner view by resource id and releases it in unbind.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.sdcy.R;

public class AdvertiseViewHolder_ViewBinding implements Unbinder {
    private AdvertiseViewHolder target;

    public AdvertiseViewHolder_ViewBinding(AdvertiseViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails here, and the error message names the field.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
    }

    @Override
    public void unbind() {
        AdvertiseViewHolder target = this.target;
        // Nulling target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
    }
}
