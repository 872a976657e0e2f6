/*
 * Shows a visible no-result message in which the searched text is colored with the brand color.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.sdcy.R;

public class NoSearchResultViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.no_result_view)
    RelativeLayout noResultView;

    public NoSearchResultViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Made visible at construction, so every holder of this type shows the message whatever
        // the layout's default visibility is.
        noResultView.setVisibility(View.VISIBLE);
    }

    public void bindData(SelectVO selectVO) {
        int color = AppContext.getApplication().getResources().getColor(R.color.c_brand);
        SpannableString spannableString = new SpannableString(AppContext.getApplication().getString(R.string.no_result_hint, selectVO.getName()));
        // The span starts at offset 4 and covers the name's length, so the formatted hint must
        // place the name at offset 4. For a 3-character name, characters 4 to 6 are colored.
        spannableString.setSpan(new ForegroundColorSpan(color), 4, 4 + selectVO.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoResult.setText(spannableString);
    }
}
