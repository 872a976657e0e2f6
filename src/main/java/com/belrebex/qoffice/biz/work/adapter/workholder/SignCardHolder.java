/*
 * Binds one home card to a tappable tile: the card's horizontal icon becomes the background, its
 * icon and name fill the other views, and a debounced click hands the card's link to
 * CommonRedirectActivity. Views are bound once in the constructor, so bindData can run for any
 * card a recycled holder receives.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.sdcy.R;

/**
 * Card with a background image, an icon and a name; a click opens the card's link.
 */
public class SignCardHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sdv_bg)
    SimpleDraweeView sdvBg;
    @BindView(R.id.sdv_icon)
    SimpleDraweeView sdvIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    private Context context;

    public SignCardHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindData(HomeCardVo vo) {
        CommonUtils.setImagePath(sdvBg, vo.getHorizontalIcon());
        CommonUtils.setImagePath(sdvIcon, vo.getIcon());
        tvName.setText(vo.getName());
        // The listener is set anew on each bind and captures vo, so a recycled tile opens the link
        // of the card it now shows.
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                CommonRedirectActivity.start2(context, vo.getInToUrl());
            }
        });
    }
}
