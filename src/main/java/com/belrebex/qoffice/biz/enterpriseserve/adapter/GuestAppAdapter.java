/*
 * Binds guest-manager app entries into a name label and an icon; no tap handling is set here.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import android.content.Context;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.model.GuestManagerAppResult;
import com.belrebex.sdcy.R;

import java.util.List;

public class GuestAppAdapter extends BaseRecyclerAdapter<GuestManagerAppResult.DataBean> {

    public GuestAppAdapter(Context c, int layoutId, List<GuestManagerAppResult.DataBean> models) {
        super(c, layoutId, models);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, GuestManagerAppResult.DataBean model) {
        TextView textView = (TextView) holder.findView(R.id.tv_name);
        textView.setText(model.getName());
        SimpleDraweeView view = (SimpleDraweeView) holder.findView(R.id.icon_img);
        // The icon is loaded through CommonUtils.setImagePath rather than by setting a URI
        // directly on the view.
        CommonUtils.setImagePath(view, model.getIcon());
    }
}
