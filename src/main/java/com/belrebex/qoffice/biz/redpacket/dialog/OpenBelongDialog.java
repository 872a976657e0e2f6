/*
 * Shows a full-width red packet card that the signed-in user opens, with the sender named in the
 * header and the user's own avatar and name below. onCreate inflates the layout, binds the views
 * through ButterKnife, sizes the card from the screen width, fills the texts and then applies the
 * expired layout when the check status calls for it. Tapping open plays a four-frame animation
 * while the open request runs. A result opens the detail screen and closes the dialog; an error
 * restores the button and shows a toast. checkInfo and packetVo are read in onCreate and the click
 * handlers, so both must be non-null.
 */
package com.belrebex.qoffice.biz.redpacket.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.redpacket.PacketDetailActivity;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;

public class OpenBelongDialog extends Dialog{

    @BindView(R.id.content_layout)
    View mContentLayout;
    @BindView(R.id.from)
    TextView mFromView;
    @BindView(R.id.avatar)
    AvatarImageView mAvatarView;
    @BindView(R.id.name)
    TextView mNameView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.open)
    ImageView mOpenView;
    @BindView(R.id.look_detail)
    TextView mLookDetailView;

    @BindView(R.id.org_logo_item)
    View mLogoView;
    @BindView(R.id.bottom)
    View mBottomView;


    /**
     * The server check result and the packet model are both supplied at construction and never
     * replaced afterwards.
     */
    private RedPacketCheckInfo checkInfo;
    private RedPacketVo packetVo;

    public OpenBelongDialog(Context context, RedPacketCheckInfo checkInfo, RedPacketVo packetVo){
        super(context, R.style.AppBaseTheme_Dialog);
        this.checkInfo = checkInfo;
        this.packetVo = packetVo;
    }

    /**
     * Runs at the end of onCreate, after the views are bound. When checkStatus is 3, it swaps the
     * open button and the bottom area for the detail link and pulls the logo down to a 6dp bottom
     * margin. Any other status leaves the layout from onCreate unchanged.
     */
    private void showExpiredState(){
        if(checkInfo.getCheckStatus() == 3){

            mOpenView.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
            mLookDetailView.setVisibility(View.VISIBLE);
            // The cast assumes the logo sits inside a RelativeLayout; any other parent type would
            // throw ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mLogoView.getLayoutParams();
            layoutParams.bottomMargin = CommonUtils.dipToPx(getContext(), 6.0f);
            mLogoView.setLayoutParams(layoutParams);
            mTitleView.setText("红包已过期");

        }
    }


    @OnClick(R.id.close)
    void clickClose(){
        dismiss();
    }

    @OnClick(R.id.look_detail)
    void clickDetail(){
        // The packet id goes through Long.valueOf before it is passed on. Dismissing afterwards
        // makes this method the success exit of clickOpen as well as the link's click handler.
        PacketDetailActivity.start(getContext(), Long.valueOf(packetVo.getPacketId()), packetVo.getType());
        dismiss();
    }

    @OnClick(R.id.open)
    void clickOpen(){
        // A new drawable with four frames at 100 ms each, 400 ms per cycle, is built on every tap
        // and replaces the button image while the request is in flight.
        final AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy001), 100);
        animation.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy002), 100);
        animation.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy003), 100);
        animation.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy004), 100);

        mOpenView.setImageDrawable(animation);
        animation.start();
        // This dialog sends 0.0 for both coordinates.
        AppDataManager.getInstance().getRedPacketSource().openRedPacket(packetVo.getPacketId(), 0.0, 0.0)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<SubRedPacketDetailVO>() {
                    @Override
                    public void onNext(SubRedPacketDetailVO value) {
                        // Results that arrive after the dialog is dismissed are ignored, as is a
                        // null value.
                        if(isShowing()) {
                            if(value != null) {
                                animation.stop();
                                mOpenView.clearAnimation();
                                clickDetail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isShowing()) {
                            // ErrorHandler passes the callback an integer and a message. This
                            // dialog ignores the integer, resets the button to its static image
                            // and toasts the message.
                            ErrorHandler.dispatchError(e, (integer, s) -> {
                                animation.stop();
                                mOpenView.clearAnimation();
                                mOpenView.setImageResource(R.drawable.redbag_open);
                                ToastUtils.showTextToast(getContext(), s);
                            });
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_openbelong);
        ButterKnife.bind(this);
        // The card width is the screen width minus 40dp, and the height is 1.323 times that width.
        // For example, a 1080px screen at density 3 gives 1080 - 120 = 960px and a height of
        // 1270px.
        int width = getContext().getResources().getDisplayMetrics().widthPixels - CommonUtils.dipToPx(getContext(),40.0f);
        ViewGroup.LayoutParams  lp = mContentLayout.getLayoutParams();
        lp.height = (int)(((float)width) * 1.323f);
        mContentLayout.setLayoutParams(lp);

        // The header names the sender from checkInfo, while the avatar and name below show the
        // signed-in account from AccountManager.
        mFromView.setText("来自" + checkInfo.getFromUser().getName() + "的红包");
        mTitleView.setText(packetVo.getTitle());
        mAvatarView.setRadius(0);
        mAvatarView.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
        mNameView.setText(AccountManager.getInstance().getUserName());
        // The detail link text is the detail label followed by an icon-font glyph string.
        mLookDetailView.setText(getContext().getString(R.string.red_packet_detail)+ getContext().getString(R.string.icon_font_xiayibu));

        // This is called last so that the expired title overrides the packet title set above.
        showExpiredState();

    }
}
