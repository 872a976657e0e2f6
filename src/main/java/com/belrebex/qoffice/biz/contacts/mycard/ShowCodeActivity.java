/*
 * Shows the signed-in user's QR code together with their avatar, name and current organisation
 * name. onCreate builds the code bitmap from a person-detail URL made from the user id and name,
 * sized by the code_big_size dimension. onDestroy unbinds the views and recycles that bitmap.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

public class ShowCodeActivity extends SwipeBackActivity {

    @BindView(R.id.img_avatar)
    AvatarImageView mImgAvatar;
    
    @BindView(R.id.img_code)
    ImageView mImgCode;
    
    @BindView(R.id.name)
    TextView nameTv;
    
    @BindView(R.id.orgname)
    TextView orgnameTv;
    
    private Unbinder unbinder;
    
    /**
     * Kept in a field only so onDestroy can recycle it.
     */
    private Bitmap codeBitmap;

    public static void start(Context c) {
        Intent intent = new Intent(c, ShowCodeActivity.class);
        c.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the views up in it.
        setContentView(R.layout.activity_show_code2);
        unbinder = ButterKnife.bind(this);
        initBackButton();
        codeBitmap = CommonUtils.createQrCode(AppUtils.buildPersonDetailUrl(AccountManager.getInstance().getUid(), 
                AccountManager.getInstance().getUserName()), getResources().getDimensionPixelSize(R.dimen.code_big_size));
        mImgCode.setImageBitmap(codeBitmap);
        mImgAvatar.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
        nameTv.setText(AccountManager.getInstance().getUserName());
        orgnameTv.setText(AccountManager.getInstance().getCurrentOrgName());
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder is nulled after use because a second unbind call throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (codeBitmap != null) {
            codeBitmap.recycle();
            codeBitmap = null;
        }
    }
}
