/*
 * Shows a red packet card from the sender's side, which may be a location packet, and lets the
 * user open it. onCreate sizes the card and its top section from the screen width, positions the
 * open button over the section's edge, fills in the sender's details and picks a state from
 * checkInfo's status. clickOpen sends the packet id along with the location given through
 * setLocation. Success hands off to the detail screen, while two error codes switch the card in
 * place to the all-claimed or expired state. setLocation must be called before the tap for a
 * location to be sent; otherwise zeros go out.
 */
package com.belrebex.qoffice.biz.redpacket.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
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

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.navigation.PositionDetailActivity;
import com.belrebex.qoffice.biz.redpacket.PacketDetailActivity;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;

public class OpenPacketDialog extends Dialog{

    @BindView(R.id.content_layout)
    View mContentLayout;
    @BindView(R.id.avatar)
    AvatarImageView mAvatarView;
    @BindView(R.id.name)
    TextView mNameView;
    @BindView(R.id.reapacket_desc)
    TextView mDescView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.open)
    ImageView mOpenView;
    @BindView(R.id.look_detail)
    TextView mLookDetailView;
    @BindView(R.id.address_not_scope)
    View mAddressView;
    @BindView(R.id.top_bg)
    View mTopView;
    @BindView(R.id.scope_txt)
    TextView mScopeView;

    private RedPacketVo packetVo;
    private RedPacketCheckInfo checkInfo;
    /**
     * This stays null unless setLocation is called. In that case clickOpen sends 0,0 and the
     * position screen receives null.
     */
    private LatLng location;
    public OpenPacketDialog(Context context, RedPacketCheckInfo checkInfo, RedPacketVo packetVo){
        super(context, R.style.AppBaseTheme_Dialog);
        this.packetVo = packetVo;
        this.checkInfo = checkInfo;
    }

    public void setLocation(LatLng location){
        this.location = location;
    }

    /**
     * Reached from the out-of-range notice, which onCreate shows only for status 5. It opens the
     * packet's address together with the current location.
     */
    @OnClick(R.id.address_not_scope)
    void clickAddressScope(){
        PositionDetailActivity.launch(getContext(), packetVo.getAddress(), location);
    }


    @OnClick(R.id.close)
    void clickClose(){
        dismiss();
    }

    @OnClick(R.id.look_detail)
    void clickDetail(){
        // Dismissing after the launch lets a successful clickOpen show the details and close the
        // card in one step.
        PacketDetailActivity.start(getContext(), packetVo.getPacketId(), packetVo.getType());
        dismiss();
    }

    @OnClick(R.id.open)
    void clickOpen(){
        // Four frames at 100 ms each replace the button image while the request is in flight.
        final AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy001), 100);
        animation.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy002), 100);
        animation.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy003), 100);
        animation.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy004), 100);

        mOpenView.setImageDrawable(animation);
        animation.start();
        // Zeros are sent when no location has been set. Latitude goes first and longitude second.
        double locationX = 0;
        double locationY = 0;
        if(location != null) {
            locationX = location.latitude;
            locationY = location.longitude;
        }
        AppDataManager.getInstance().getRedPacketSource().openRedPacket(packetVo.getPacketId(), locationX, locationY)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<SubRedPacketDetailVO>() {
                    @Override
                    public void onNext(SubRedPacketDetailVO value) {
                        // Results are ignored once the dialog is dismissed; a non-null result
                        // stops the animation and goes to the details.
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
                            // Error codes change the card in place instead of closing it. 6008
                            // hides the button and shows the all-claimed title with the detail
                            // link. 6009 hides the button and shows the expired title, plus the
                            // link unless the packet type is 1. Any other code toasts the message
                            // from ErrorHandler.
                            ErrorHandler.dispatchError(e, (integer, s) -> {
                                animation.stop();
                                mOpenView.clearAnimation();
                                // The static image is restored before the branch, so the toast
                                // path leaves a button that can be tapped again.
                                mOpenView.setImageResource(R.drawable.redbag_open);
                                if(integer == 6008){
                                    mOpenView.setVisibility(View.GONE);
                                    mTitleView.setText("手慢了，红包已领完");
                                    mLookDetailView.setVisibility(View.VISIBLE);
                                }else if(integer == 6009){
                                    mOpenView.setVisibility(View.GONE);
                                    mTitleView.setText("红包已过期");
                                    if(packetVo.getType() != 1) {
                                        mLookDetailView.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    ToastUtils.showTextToast(getContext(), s);
                                }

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
        setContentView(R.layout.dialog_openpacket);
        ButterKnife.bind(this);

        // The underline flag is added to the paint's existing flags.
        mScopeView.getPaint().setFlags(mScopeView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The card height is 1.28 times the screen width minus 40dp, and the top section is 0.89
        // times that width. With a 960px width, that gives 1228px and 854px.
        int width = getContext().getResources().getDisplayMetrics().widthPixels - CommonUtils.dipToPx(getContext(),40.0f);
        ViewGroup.LayoutParams  lp = mContentLayout.getLayoutParams();
        lp.height = (int)(((float)width) * 1.28f);
        mContentLayout.setLayoutParams(lp);
        ViewGroup.LayoutParams topLp = mTopView.getLayoutParams();
        topLp.height = (int)(((float)width) * 0.89f);
        mTopView.setLayoutParams(topLp);
        RelativeLayout.LayoutParams  topLayoutParams = (RelativeLayout.LayoutParams) mOpenView.getLayoutParams();
        // The top margin is the top section's height minus half of 96dp, which centres a 96dp-tall
        // button on the section's lower edge. At density 3 that is 854 - 144 = 710px.
        topLayoutParams.topMargin = topLp.height - CommonUtils.dipToPx(getContext(),96.0f)/2;
        mOpenView.setLayoutParams(topLayoutParams);
        // Unlike OpenBelongDialog, the avatar and name here are the sender's, taken from
        // checkInfo.
        mAvatarView.setAvatarByUser(checkInfo.getFromUser().getName(), checkInfo.getFromUser().getUid());
        mNameView.setText(checkInfo.getFromUser().getName());
        // Type 4 gets the location-packet description; every other type gets the plain one.
        if(packetVo.getType() == 4) {
            mDescView.setText("给你发了一个位置红包");
        }else{
            mDescView.setText("给你发了一个红包");
        }

        // Only status 4 makes the open button visible here. Statuses 3, 2 and 5 set their own
        // title and detail link, and any other status keeps what the layout file defines, with no
        // title set.
        if(checkInfo.getCheckStatus() == 4){//未领取
            mOpenView.setVisibility(View.VISIBLE);
            mTitleView.setText(packetVo.getTitle());
        }else if(checkInfo.getCheckStatus() == 3) {//过期
            mTitleView.setText("红包已过期");
            // Expired packets of type 1 get no detail link, the same rule the 6009 error path
            // applies.
            if(packetVo.getType() != 1) {
                mLookDetailView.setVisibility(View.VISIBLE);
            }
        }else if(checkInfo.getCheckStatus() == 2){//领完
            mTitleView.setText("手慢了，红包已领完");
            mLookDetailView.setVisibility(View.VISIBLE);
        }else if(checkInfo.getCheckStatus() == 5){//不在范围
            mTitleView.setText("你不在位置范围内");
            mAddressView.setVisibility(View.VISIBLE);
            mLookDetailView.setVisibility(View.VISIBLE);
        }
        // The link text is the detail label followed by an icon-font glyph string, set for every
        // status.
        mLookDetailView.setText(getContext().getString(R.string.red_packet_detail)+ getContext().getString(R.string.icon_font_xiayibu));
    }
}
