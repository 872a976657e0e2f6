/*
 * Holds one text view for a title row and sets it to the item's name on each bind, with no click
 * or selection handling.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.sdcy.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title_tv)
    TextView titleTv;

    public TitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(SelectVO selectVO) {
        titleTv.setText(selectVO.getName());
    }
}
