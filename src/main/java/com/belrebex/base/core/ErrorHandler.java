/*
 * Turns failures from Rx streams into user-facing messages. errorConsumer wraps a callback in an
 * RxJava error consumer that first hides the loading dialog of an AppBaseActivity context, then
 * passes the throwable to callback.onError2 or, with a null callback, shows a toast through
 * showError. dispatchError maps each throwable to a code and message: an AceException by its own
 * message or a code table, network and database errors to fixed texts with code -1, and anything
 * else to its own message or a generic unknown-error string.
 */
package com.belrebex.base.core;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.base.R;
import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.router.service.AccountApi;

import com.annimon.stream.function.BiConsumer;

import io.reactivex.functions.Consumer;

import org.greenrobot.greendao.DaoException;

public class ErrorHandler {

    /**
     * Loading is always hidden here, since the flag is fixed to true.
     */
    public static <T> Consumer<Throwable> errorConsumer(final Context context, final RxPresenter.Callback2<T> callback) {
        return errorConsumerWithFlag(context, true, callback);
    }

    /**
     * flag controls only the hiding of loading, and only for AppBaseActivity contexts; a null
     * callback means the error is shown as a toast instead of passed on.
     */
    public static <T> Consumer<Throwable> errorConsumerWithFlag(final Context context, final boolean flag, final RxPresenter.Callback2<T> callback) {
        return throwable -> {
            if (flag && context instanceof AppBaseActivity) {
                ((AppBaseActivity) context).hideLoading();
            }
            if (null == callback) {
                showError(throwable, context);
            } else {
                callback.onError2(throwable);
            }
        };
    }

    /**
     * A nonempty server message wins over the code table. Example: code -90001 with an empty
     * message yields the RET_TIMEOUT string, while the same code carrying text passes that text
     * unchanged.
     */
    private static void handleAceException(AceException e, BiConsumer<Integer, String> callback) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            callback.accept(e.getCode(), e.getMessage());
        } else {
            switch (e.getCode()) {
                case -80001:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.net_error));
                    break;
                case -80002:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.ISALREADY_ADMIN_ERROR));
                    break;
                case -90100:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_UNUSE));// 此功能暂不可用
                    break;
                case -90099:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_UNKNOWN));//未知错误
                    break;
                case -90008:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_FAILURE));//执行失败
                    break;
                case -90007:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_NOSERVER));//无法访问服务
                    break;
                case -90006:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_INVALID));//不合法的请求
                    break;
                case -90005:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_NORESPONSE));//无响应
                    break;
                case -90004:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_NOMATHOD));//没有实现方法号
                    break;
                case -90003:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_NOINTERFACE));//没有实现接口
                    break;
                case -90002:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_DISCONN));//连接已断开
                    break;
                case -90001:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_TIMEOUT));//连接超时
                    break;
                // Code 100 has side effects: it resets AaceConfig and starts a quick login through
                // the account service before reporting the RET_DISCONN string.
                case 100:
                    AaceConfig.getInstance().reset();
                    AccountApi accountApi = com.sankuai.waimai.router.Router.getService(AccountApi.class, "app");
                    accountApi.quickLogin();
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_DISCONN));//连接已断开
                    break;
                // This text is a literal rather than a string resource, so it is not translated.
                case 104:
                    callback.accept(e.getCode(), "该功能已无法使用，请升级至最新版本");
                    break;
                // Any code not listed falls back to server_error.
                default:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.server_error));//服务器错误
                    break;
            }
        }
    }

    /**
     * The code is discarded; only the message is shown, as a toast in the given context.
     */
    public static void showError(Throwable throwable, Context context) {
        dispatchError(throwable, (code, msg) -> ToastUtils.showTextToast(context, msg));
    }

    /**
     * Types are tested in order and each path calls callback exactly once; only AceException
     * carries its own code, all other branches report -1.
     */
    public static void dispatchError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException e = (AceException) throwable;
            handleAceException(e, callback);
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else if (throwable instanceof DaoException) {
            callback.accept(-1, "数据库错误");
        } else {
            // TextUtils.isEmpty treats null and empty alike, so either gives unknown_error.
            if (!TextUtils.isEmpty(throwable.getMessage())) {
                callback.accept(-1, throwable.getMessage());
            } else {
                callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
            }
        }
    }
}
