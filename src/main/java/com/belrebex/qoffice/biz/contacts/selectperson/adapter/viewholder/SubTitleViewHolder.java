/*
 * Holds a single text view for a subtitle row and fills it with the item's name on each bind, with
 * no click handling or selection state.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.sdcy.R;

public class SubTitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;

    public SubTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(SelectVO selectVO) {
        subTitleTv.setText(selectVO.getName());
    }
}
