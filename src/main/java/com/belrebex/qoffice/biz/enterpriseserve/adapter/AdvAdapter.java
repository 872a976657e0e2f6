/*
 * Binds CustomAdvEntity entries into image tiles sized from the screen width. Each tap either
 * opens the entry's action through CommonRedirectActivity or shows the create-or-verify dialog.
 * All binding happens in bindData, and onBindItem is left empty.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.component.AppContext;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.enterpriseserve.helper.AuthorizeHelper;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * Two-column ad banners. A tap opens the entry's action only while isCurrentOrg() is true and
 * hasNoOrgIds() is false.
 */
public class AdvAdapter extends BaseRecyclerAdapter<CustomAdvEntity> {

    public AdvAdapter(Context context, int layoutId, List<CustomAdvEntity> models) {
        super(context, layoutId, models);
    }

    @Override public void bindData(BaseViewHolder holder, CustomAdvEntity item, int position) {
        SimpleDraweeView draweeview = (SimpleDraweeView) holder.findView(R.id.fuli_img);
        ViewGroup.LayoutParams layoutParams = draweeview.getLayoutParams();
        // Half the screen width in pixels, less 15 dp of spacing. For example, a 1080 px wide
        // screen gives 540, and if 15 dp converts to 45 px the tile is 495 px wide. The height is
        // fixed at 90 dp.
        int width = AppContext.getApplication().getResources().getDisplayMetrics().widthPixels / 2;
        layoutParams.width = width - CommonUtils.dpToPxDefault(15);
        layoutParams.height = CommonUtils.dpToPxDefault(90);
        draweeview.setLayoutParams(layoutParams);
        // Without a URL the image is cleared, so a reused view does not keep an earlier picture.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            draweeview.setImageURI(item.getImgUrl());
        } else {
            draweeview.setImageURI((String) null);
        }
        // A new listener is set on every bind, so a recycled view always acts on the item it now
        // shows. The debouncing listener drops repeat taps that arrive in quick succession.
        draweeview.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                if (OrgTypeManager.getInstance().isCurrentOrg() && !OrgTypeManager.getInstance()
                        .hasNoOrgIds()
                        ) {
                    // With an empty action the tap does nothing, and no dialog shows either.
                    if (!TextUtils.isEmpty(item.getAction())) {
                        CommonRedirectActivity.start2(context, item.getAction());
                    }
                } else {
                    AuthorizeHelper.showCreateOrVerifyDialog(context);
                }
            }
        });
    }

    /**
     * Left empty because bindData does all the work for this adapter.
     */
    @Override protected void onBindItem(BaseViewHolder holder, CustomAdvEntity item) {

    }
}
