package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.app.Activity;
import android.view.View;

import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;

/**
 * The app's slogan at the foot of the service page; its layout is fixed.
 */
public class SloganViewHolder extends CardViewHolder {

    public SloganViewHolder(Activity activity, View view) {
        super(view);
    }

    @Override
    public void bindContent(MyCardVO myCardVO) {
    }
}
