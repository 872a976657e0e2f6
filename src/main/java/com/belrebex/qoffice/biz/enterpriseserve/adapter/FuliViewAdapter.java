/*
 * Binds Customize items into image tiles that are each half the screen wide. Tapping a tile
 * redirects to the item's action, but only for users who are opened and not limited. The
 * three-argument convert does all the work.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import com.belrebex.base.core.utils.CommonUtils;

import com.belrebex.component.AppContext;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.enterpriseserve.helper.AuthorizeHelper;
import com.belrebex.qoffice.biz.open.OpenManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class FuliViewAdapter extends CommonAdapter<Customize> {

    public FuliViewAdapter(Context context, int layoutId, List<Customize> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Left empty; all binding happens in the overload below, which also receives the position.
     */
    @Override
    protected void convert(ViewHolder holder, Customize customize) {

    }

    @Override
    public void convert(ViewHolder holder, final Customize customize, int position) {
        SimpleDraweeView view = holder.getView(R.id.fuli_img);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Half the screen width minus 15dp: on a 1080px screen at density 3, that is 540 - 45 =
        // 495px. The height is a fixed 90dp.
        layoutParams.width = AppContext.getApplication().getResources().getDisplayMetrics().widthPixels / 2 - CommonUtils.dpToPx(15);
        layoutParams.height = (CommonUtils.dpToPx(90));
        view.setLayoutParams(layoutParams);

        // An empty or null URL still sets a null image, so a recycled tile doesn't keep the
        // previous item's picture.
        if (!TextUtils.isEmpty(customize.getImgUrl())) {
            view.setImageURI(customize.getImgUrl());
        } else {
            view.setImageURI((String) null);
        }

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Opened, non-limited users follow the action, and an empty action does nothing.
                // Everyone else gets the create-or-verify dialog.
                if(OpenManager.getInstance().isOpened()&&!OpenManager.getInstance().isLimited()){
                    if (!TextUtils.isEmpty(customize.getAction())) {
                        // The raw action string is handed to CommonRedirectActivity.start2, which
                        // decides where it leads.
                        CommonRedirectActivity.start2(context, customize.getAction());}
                }else{
                    AuthorizeHelper.showCreateOrVerifyDialog(context);
                }
            }
        });
    }
}
