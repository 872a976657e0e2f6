/*
 * Card holder whose bindContent does nothing, so a card shown with it gets only the divider and
 * title handling of CardViewHolder.bindCard.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.app.Activity;
import android.view.View;

import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;

public class BlankCardViewHolder extends CardViewHolder {
    private Activity activity;

    public BlankCardViewHolder(Activity activity, View view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void bindContent(MyCardVO myCardVO) {
    }
}
