package com.belrebex.qoffice.biz.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.pay.PayManager;
import com.belrebex.base.core.pay.PayResult;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;
import com.belrebex.qoffice.biz.redpacket.presenter.RedPacketCreatePresenter;
import com.belrebex.qoffice.biz.redpacket.presenter.RedPacketCreateView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

/**
 * Shared base for the single and group send screens. Its layout must contain help_iv, since the
 * binding requires it.
 */
public abstract class SendBasePacketActivity extends SwipeBackActivity<RedPacketCreatePresenter> implements RedPacketCreateView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refreshes the cached bind account on an IO thread and delivers on the main thread. It is
        // added to disposables so it is tracked with this screen's other subscriptions.
        addDisposable(AppDataManager.getInstance().getRedPacketSource().getUserBindAccount()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(aliInfo -> { }, e -> { }));
    }

    @Override
    public RedPacketCreatePresenter createPresenter() {
        return new RedPacketCreatePresenter();
    }

    /**
     * Zero or negative amounts are dropped silently, so callers need not check for them. This also
     * changes the caller's creation object.
     */
    protected void sendPacket(RedPacketCreation creation) {
        if (creation.getMoney() <= 0){
            return;
        }
        creation.setIsNewVersion(true);
        getPresenter().createRedPacket(creation, 1);
    }

    @Override
    public void showCreateResult(CreateResultVO createPacketData) {
        // paytype 1: pay through the payment page at payUrl
        if(!TextUtils.isEmpty(createPacketData.payUrl) && createPacketData.paytype == 1) {
            // Any other paytype, or an empty payUrl, does nothing here.
            PayManager.getInstance().pay(this, createPacketData.payUrl, new DataCallback2<PayResult>(this) {
                @Override
                protected void onDataSuccess(PayResult data) {

                    String status = data.getStatus();
                    // Only status 9000 hands the packet id back with RESULT_OK and closes the
                    // screen. Status 6001 only shows a toast, and the user stays here to try
                    // again.
                    if(TextUtils.equals(status, "9000")) {
                        Intent intent = new Intent();
                        intent.putExtra("packetId", createPacketData.id);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else if(TextUtils.equals(status, "6001")) {
                        showToast(getString(R.string.red_packet_pay_not_finish));
                    }else if(!TextUtils.isEmpty(data.getMessage())) {

                        // Any other status shows the payment message if there is one, and
                        // otherwise does nothing.
                        showToast(data.getMessage());
                    }
                }
            });
        }
    }

    @OnClick(R.id.help_iv)
    void clickHelp(){
        CommonWebViewActivity.start(this, UrlConfig.extraUrl7);
    }
}
