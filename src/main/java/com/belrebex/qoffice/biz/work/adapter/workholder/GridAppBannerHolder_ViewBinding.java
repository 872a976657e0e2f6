/*
 * Sets and clears the single banner field of GridAppBannerHolder. ButterKnife.bind in that
 * holder's constructor creates this binding, and unbind can succeed only once.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.sdcy.R;

public class GridAppBannerHolder_ViewBinding implements Unbinder {
    private GridAppBannerHolder target;

    public GridAppBannerHolder_ViewBinding(GridAppBannerHolder target, View source) {
        this.target = target;

        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
    }

    @Override
    public void unbind() {
        GridAppBannerHolder target = this.target;
        // A second unbind throws because the first one leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
    }
}
