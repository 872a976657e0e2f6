/*
 * Base holder for the cards of one list. bindCard handles what any card layout may share, a
 * divider and a title found by id, then passes the card to the subclass's bindContent. A subclass
 * collapses or restores its row with hideItem and showItem.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.sdcy.R;

public abstract class CardViewHolder extends RecyclerView.ViewHolder {
    public CardViewHolder(View view) {
        super(view);
    }

    public abstract void bindContent(MyCardVO myCardVO);

    /**
     * GONE plus zero width and height leaves no gap in the list. showItem undoes this with
     * WRAP_CONTENT and MATCH_PARENT. The cast requires RecyclerView layout params.
     */
    protected void hideItem() {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
        this.itemView.setVisibility(View.GONE);
        layoutParams.height = 0;
        layoutParams.width = 0;
        this.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Either lookup may return null, because not every card layout has a divider or a title. The
     * divider hides when isHideBlank is true, and an empty name leaves the title text unchanged.
     */
    public void bindCard(MyCardVO myCardVO) {
        View divider = this.itemView.findViewById(R.id.view_divider);
        if (divider != null) {
            divider.setVisibility(myCardVO.isHideBlank() ? View.GONE : View.VISIBLE);
        }
        TextView textView = (TextView) this.itemView.findViewById(R.id.title_tv);
        if (textView != null && !TextUtils.isEmpty(myCardVO.getName())) {
            textView.setText(myCardVO.getName());
        }
        bindContent(myCardVO);
    }

    /**
     * Restores a row collapsed by hideItem. A recycled holder keeps its last layout params, so a
     * subclass that may hide must call this on every path that shows content.
     */
    protected void showItem() {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
        this.itemView.setVisibility(View.VISIBLE);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.itemView.setLayoutParams(layoutParams);
    }
}
