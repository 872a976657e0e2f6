/*
 * Shows the confirmation screen for a scanned login and sends the user's answer. The static
 * starters put the login token, confirm token and type into the intent, and onCreate reads them
 * back under the same keys. On confirm, type 1 calls scanConfirm, type 2 sends a web-login
 * confirmation through an Rx observable, and any other type, including the default 0, calls
 * confirmTwoDimensionCode and then records the "19999" assistant conversation. Cancel sends a
 * negative web-login confirmation and closes the screen.
 */
package com.belrebex.qoffice.biz.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventQrcodeSuccess;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationDataImpl;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import app.core.service.locator.ServiceLocator;

/**
 * 网页登录
 *
 */

public class QrcodeLoginActivity extends SwipeBackActivity {

    //登录的token
    private String token;

    //确认的token
    private String confirmToken;

    /**
     * Chooses the confirm branch: 1 and 2 are handled specially, and any other value takes the
     * two-dimension-code path.
     */
    private int loginType;

    /**
     * Leaves the type extra unset, so onCreate reads 0 and confirming goes through
     * confirmTwoDimensionCode.
     */
    public static void startWithTokens(Activity activity, String login, String token) {
        Intent intent = new Intent(activity, QrcodeLoginActivity.class);
        intent.putExtra("token", login);
        intent.putExtra("confirmToken", token);
        activity.startActivity(intent);
    }

    public static void startWithTokensAndType(Activity activity, String login, String token, int type) {
        Intent intent = new Intent(activity, QrcodeLoginActivity.class);
        intent.putExtra("token", login);
        intent.putExtra("confirmToken", token);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Passes no tokens, so both token fields stay null; only type 2, whose confirm path sends no
     * tokens, works without them. FLAG_ACTIVITY_NEW_TASK is needed because the context may not be
     * an Activity.
     */
    public static void startWithType(Context activity, int type) {
        Intent intent = new Intent(activity, QrcodeLoginActivity.class);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_login);
        ButterKnife.bind(this);
        initBackButton();
        token = getIntent().getStringExtra("token");
        confirmToken = getIntent().getStringExtra("confirmToken");
        loginType = getIntent().getIntExtra("type",0);
    }

    @OnClick(R.id.btnCancel)
    void cancelLogin() {
        // The negative answer is sent and the screen finishes right away, without waiting for the
        // reply.
        sendConfirmLogin(false);
        finish();
    }

    @OnClick(R.id.btnConfirm)
    void confrimLogin() {
        // The loading dialog opened here is closed by each branch's callback, on success or on
        // failure.
        showLoadingMessage(getString(R.string.loading));
        if (loginType == 1){
            AppDataManager.getInstance().getLoginSource().scanConfirm(token, confirmToken, new DataCallback2<Void>(this) {
                @Override
                public void onDataSuccess(Void data) {
                    // Type 1 posts the success event but, unlike the default branch, does not
                    // record the assistant conversation.
                    EventBus.getDefault().post(new EventQrcodeSuccess(true));
                    dismissLoadingDialog();
                    finish();
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    // After the base callback's own error handling, only the dialog is closed; the
                    // screen stays open so confirm can be pressed again.
                    super.onException(errorCode, errorMsg);
                    dismissLoadingDialog();
                }
            });
        }else if (loginType == 2){
            sendConfirmLogin(true);
        }else {
            AppDataManager.getInstance().getLoginSource().confirmTwoDimensionCode(token, confirmToken, new DataCallback2<Void>(this) {
                @Override
                public void onDataSuccess(Void data) {
                    addAssistantConversation();
                    EventBus.getDefault().post(new EventQrcodeSuccess(true));
                    finish();
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    super.onException(errorCode, errorMsg);
                    dismissLoadingDialog();
                }
            });
        }


    }

    /**
     * Upserts conversation "19999": it reuses the one the IM data source already has or creates
     * it, sets its name and the server time, saves it in the chat store, then puts it into the
     * data source with a change event for the same id. It also closes the loading dialog, which is
     * why success paths call it before finish.
     */
    private void addAssistantConversation() {
        dismissLoadingDialog();
        ChatView chatView = AppDataManager.getInstance().getImDataSource().getConversation("19999");
        // An existing ChatView is cast to ChatConversation, so whatever the data source returns
        // for this id must be that class.
        ChatConversation chat = (ChatConversation) (chatView == null ? new ChatConversation("19999", 1) : chatView);
        chat.setConversationName(AppContext.getApplication().getString(R.string.web_file_assistant));
        chat.setLastModifyTime(AccountManager.getInstance().getServerTime());
        ServiceLocator.getInstance().getChatStore().saveConversation(chat);
        ConversationDataImpl imdataSourece = ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource());
        imdataSourece.putConversation(chat, new EventConversationChange("19999"));
    }

    /**
     * 发送登录确认结果
     */
    private void sendConfirmLogin(boolean canConfirm){
        // The observer is added to the inherited CompositeDisposable, so disposing that container
        // also cancels this request.
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        Observable<Boolean> observable = AppDataManager.getInstance().getLoginSource().confirmWebLogin(canConfirm);
        DisposableObserver observer = new DisposableObserver<Boolean>() {
            // Any emitted value, true or false, counts as done: the assistant conversation is
            // recorded and the screen finishes.
            public void onNext(Boolean confirmed) {
                addAssistantConversation();
                finish();
            }

            public void onError(Throwable throwable) {
                dismissLoadingDialog();
                // ErrorHandler supplies the message shown in the toast; the screen stays open.
                ErrorHandler.dispatchError(throwable, (code, msg) -> {
                    ToastUtils.showTextToast(QrcodeLoginActivity.this, msg);
                });
            }

            public void onComplete() {
            }
        };
        observable.subscribeWith(observer);
        disposables.add((io.reactivex.disposables.Disposable) observer);

    }


}
