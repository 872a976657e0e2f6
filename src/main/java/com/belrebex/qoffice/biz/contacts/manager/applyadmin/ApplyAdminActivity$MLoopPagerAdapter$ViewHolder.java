/*
 * Holds the img and close views of one pager page; the matching ViewBinding class fills and clears
 * them.
 */
package com.belrebex.qoffice.biz.contacts.manager.applyadmin;

import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

class ApplyAdminActivity$MLoopPagerAdapter$ViewHolder {
    @BindView(R.id.img)
    SimpleDraweeView img;
    @BindView(R.id.close)
    View close;
}
