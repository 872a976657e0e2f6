/*
 * Renders a row that shows the item name and, when tapped, sends a searchMoreRequest for that item
 * to the callback. It extends RecyclerView.ViewHolder directly rather than BaseViewHolder, so it
 * has no divider or checkbox handling.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.sdcy.R;

public class MoreViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name)
    TextView titleTv;
    protected SelectVO item;

    public MoreViewHolder(View itemView, SelectFragmentVO fragmentVo, final SelectCallback fragment) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        // The listener reads item at click time, so it sends whatever item bind stored last.
        CommonUtils.setThrottledClickListener(itemView, v -> fragment.onCallback(SelectCallbackVo.searchMoreRequest(item)));
    }

    public void bind(SelectVO itemVO) {
        this.item = itemVO;
        titleTv.setText(item.getName());
    }

}
