/*
 * Shows each ChangeAvatarModel as an avatar image taken from a bundled resource id.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.model.ChangeAvatarModel;
import com.belrebex.sdcy.R;

import java.util.List;

public class AvatarAdapter extends BaseRecyclerAdapter<ChangeAvatarModel> {

    public AvatarAdapter(Context context, int layoutId, List<ChangeAvatarModel> imUserVoList) {
        super(context, layoutId, imUserVoList);
    }

    @Override public void bindData(BaseViewHolder holder, ChangeAvatarModel item, int position) {
        SimpleDraweeView avatar = (SimpleDraweeView) holder.findView(R.id.avatar);
        avatar.setImageURI(Uri.parse("res:///" + item.getResId()));
    }

    /**
     * Empty because bindData sets the image.
     */
    @Override
    protected void onBindItem(BaseViewHolder holder, ChangeAvatarModel item) {

    }
}
