/*
 * Turns numeric result codes from server calls into localized error text and hands that text to a
 * DataCallback. Each handleXResult method returns true for 0 and false otherwise. On failure it
 * first tries the transport codes shared by every module in toNetworkErrorResId, then its own
 * module's table, and falls back to R.string.common_error. The text is not delivered inline:
 * notifyException posts it to the handler supplied by VolleyManager, so onException reaches the
 * callback after the handler method has returned. The same number can mean different things per
 * module, as 500 does in the user and friend tables.
 */
package app.avatar;

import android.content.res.Resources;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

/**
 * 结果异常处理
 */
public class ResultErrorHandler {


    /**
     * The null check sits inside the runnable, so a null callback still costs one post but nothing
     * runs. Code and message are captured as final values when the method is called.
     */
    private static final void notifyException(final int code, final
    String errorMsg, final DataCallback callback) {
        VolleyManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onException(code, errorMsg);
                }
            }
        });
    }

    /**
     * User-module codes. Example: errno 501 is not a transport code, so toNetworkErrorResId
     * returns 0 and the switch picks NO_USER_ID. Errno -90001 never reaches the switch and yields
     * RET_TIMEOUT. An unlisted code such as 42 gives common_error.
     */
    public static boolean handleUserResult(final int errno,
                                                  final DataCallback callback) {
        if (errno == 0) {
            return true;
        }

        // Resources come from the application, not from an Activity.
        Resources r = AppContext.getApplication().getResources();
        int resId = toNetworkErrorResId(errno, "(2)");
        // Zero marks "not a transport code". Android does not issue 0 as a resource ID, so the
        // marker cannot clash with a real string.
        if (resId == 0) {
            resId = R.string.common_error;
            switch (errno) {

                case 500:
                    resId = R.string.CONTACTS_USER_FULL;
                    break;

                case 501:
                    resId = R.string.NO_USER_ID;
                    break;

                case 700:
                    resId = R.string.SERVER_ERROR;
                    break;

                case 701:
                    resId = R.string.PARAM_ERROR;
                    break;

                case 704:
                    resId = R.string.NO_RESOURCE;
                    break;
            }
        }
        notifyException(errno, r.getString(resId), callback);
        return false;
    }

    /**
     * Friend-module codes. Codes 500 to 502 here are unrelated to the user table's 500 and 501,
     * and any other code the transport table does not cover reports common_error.
     */
    public static boolean handleFriendResult(final int errno, final DataCallback callback) {
        if (errno == 0) {
            return true;
        }

        Resources r = AppContext.getApplication().getResources();
        int resId = toNetworkErrorResId(errno, "(11)");
        if (resId == 0) {
            resId = R.string.common_error;
            switch (errno) {

                case 500:
                    resId = R.string.FRIENDE_NON_REG_USER;
                    break;

                case 501:
                    resId = R.string.FRIENDE_NOT_IN_REQUSET_DATA;
                    break;

                case 502:
                    resId = R.string.FRIENDE_NOT_IN_AUTH_ORG;
                    break;
            }
        }
        notifyException(errno, r.getString(resId), callback);
        return false;
    }


    /**
     * Group-module codes 600 to 632. Gaps such as 604, 606, 614 to 621, 629 and 630 are not listed
     * and end at common_error.
     */
    public static boolean handleGroupResult(final int errno, final DataCallback callback) {
        if (errno == 0) {
            return true;
        }

        Resources r = AppContext.getApplication().getResources();
        int resId = toNetworkErrorResId(errno, "(4)");
        if (resId == 0) {
            resId = R.string.common_error;
            switch (errno) {

                case 600:
                    resId = R.string.GROUP_LOAD_FAIL;
                    break;

                case 601:
                    resId = R.string.GROUP_NOT_EXIST;
                    break;

                case 602:
                    resId = R.string.NOT_GROUP_MEMBER;
                    break;

                case 603:
                    resId = R.string.NOT_GROUP_CREATOR;
                    break;

                case 605:
                    resId = R.string.JOIN_INVALID_TOKEN;
                    break;

                case 607:
                    resId = R.string.GROUP_HAD_JOINED;
                    break;

                case 608:
                    resId = R.string.NOT_FIND_CREATOR;
                    break;

                case 609:
                    resId = R.string.NO_MEMBER_OUTOF_GROUP;
                    break;

                case 610:
                    resId = R.string.NOT_FIND_MEMBER_DATA;
                    break;

                case 611:
                    resId = R.string.GROUP_MEMBER_NUM_OUT;
                    break;

                case 612:
                    resId = R.string.OPERATION_NO_AUTHORITY;
                    break;

                case 613:
                    resId = R.string.CREATOR_HAD_SECURITY;
                    break;

                case 622:
                    resId = R.string.GROUP_MSG_FIND_NO_MSG;
                    break;

                case 623:
                    resId = R.string.GROUP_MSG_NOT_NEEDFEEDBACK;
                    break;

                case 624:
                    resId = R.string.GROUP_MSG_NOT_IN_UNREADLIST;
                    break;

                case 625:
                    resId = R.string.GROUP_MSG_PARAM_FAIL;
                    break;

                case 626:
                    resId = R.string.GROUP_MSG_NO_RECORD;
                    break;

                case 627:
                    resId = R.string.GROUP_MSG_MSGID_FAIL;
                    break;

                case 628:
                    resId = R.string.GROUP_MSG_NOT_SENDER;
                    break;

                case 631:
                    resId = R.string.GROUP_VERSION_ERR;
                    break;

                case 632:
                    resId = R.string.GROUP_NOT_FIND_DATA;
                    break;
            }
        }
        notifyException(errno, r.getString(resId), callback);
        return false;
    }


    /**
     * Login-module codes. Some codes share one message: 308 and 329 both report LOGIN_PWD_ERROR,
     * and 319 and 322 both report LOGIN_TWODIMENSIONCODE_TOEKN_TIMEOUT.
     */
    public static boolean handleLoginResult(final int errno, final DataCallback callback) {
        if (errno == 0) {
            return true;
        }

        Resources r = AppContext.getApplication().getResources();
        int resId = toNetworkErrorResId(errno, "(5)");
        if (resId == 0) {
            resId = R.string.common_error;
            switch (errno) {

                case 301:
                    resId = R.string.LOGIN_NO_USER_OR_NOT_ALLOW;
                    break;

                case 303:
                    resId = R.string.LOGIN_CHECKCODE_ERROR;
                    break;
                case 304:
                    resId = R.string.LOGIN_CHECKCODE_TIMEOUT;
                    break;
                case 306:
                    resId = R.string.LOGIN_USERID_EMPTY;
                    break;
                case 307:
                    resId = R.string.LOGIN_OLD_PWD_ERROR;
                    break;
                case 308:
                case 329:
                    resId = R.string.LOGIN_PWD_ERROR;
                    break;
                case 309:
                    resId = R.string.LOGIN_TOKEN_ERROR;
                    break;
                case 310:
                    resId = R.string.LOGIN_TOKEN_TIMEOUT;
                    break;
                case 313:
                    resId = R.string.LOGIN_SENDSMS_ERROR;
                    break;
                case 314:
                    resId = R.string.LOGIN_PASSWD_EMPTY;
                    break;
                case 315:
                    resId = R.string.LOGIN_NO_VALID_LICENSE;
                    break;
                case 316:
                    resId = R.string.LOGIN_NEED_UPDATE;
                    break;
                case 319:
                case 322:
                    resId = R.string.LOGIN_TWODIMENSIONCODE_TOEKN_TIMEOUT;
                    break;
                case 327:
                    resId = R.string.LOGIN_USER_NOT_SET_PASSWD;
                    break;
                case 328:
                    resId = R.string.LOGIN_NO_PRIVILEGE;
                    break;
                case 330:
                    resId = R.string.LOGIN_CHECKCODE_TOO_FREQENCE;
                    break;

                case 331:
                    resId = R.string.LOGIN_NOT_ALLOW_LOGIN_WEB;
                    break;

                case 336:
                    resId = R.string.LOGIN_WRONG_PASSWORD_LIMITED;
                    break;

                case 339:
                    resId = R.string.LOGIN_INVALID_NAME;
                    break;

            }
        }
        notifyException(errno, r.getString(resId), callback);
        return false;
    }

    /**
     * There is no module table here, so a non-zero code yields either a transport message or
     * common_error. For example, 500 gives common_error here, while the user handler gives it a
     * specific message.
     */
    public static boolean handleCommonResult(final int errno, final DataCallback callback) {
        if (errno == 0) {
            return true;
        }

        Resources r = AppContext.getApplication().getResources();
        int resId = toNetworkErrorResId(errno, "(12)");
        if (resId == 0) {
            resId = R.string.common_error;
        }
        notifyException(errno, r.getString(resId), callback);
        return false;
    }

    /**
     * Unlike the handlers, this method returns the text directly, posts nothing and skips the
     * transport table, so 100 has no side effects here. Only 600 and 601 get specific text; every
     * other value, 0 included, returns server_error.
     */
    public static String getVoteErrorMessage(int retCode){
        String str = AppContext.getApplication().getResources().getString(R.string.server_error);
        switch (retCode) {
            case 600:
                str =  AppContext.getApplication().getResources().getString(R.string.NOT_WITHIN_THE_SCOPE);
                break;

            case 601:
                str =  AppContext.getApplication().getResources().getString(R.string.VOTE_DOES_NOT_EXIST);
                break;
        }
        return str;
    }

    /**
     * Maps transport-level codes shared by all modules to a string resource, or returns 0 when the
     * code is not one of them.
     */
    private static int toNetworkErrorResId(int code, String module) {
        switch (code) {
            // Code 100 has side effects: the Aace configuration is reset and onClose is
            // called before the disconnect text is returned. Any handler that receives 100 does
            // this, whatever its module.
            case 100:
                AaceConfig.getInstance().reset();
                AccountManager.getInstance().onClose();
                return R.string.RET_DISCONN;
            case -90100:
                return R.string.RET_UNUSE;
            case -90099:
                return R.string.RET_UNKNOWN;
            case -90008:
                return R.string.RET_FAILURE;
            case -90007:
                return R.string.RET_NOSERVER;
            case -90006:
                return R.string.RET_INVALID;
            case -90005:
                return R.string.RET_NORESPONSE;
            case -90004:
                return R.string.RET_NOMATHOD;
            case -90003:
                return R.string.RET_NOINTERFACE;
            // Code -90002 shows the same disconnect text as 100 but leaves the configuration and
            // the account session untouched.
            case -90002:
                return R.string.RET_DISCONN;
            case -90001:
                return R.string.RET_TIMEOUT;
            default:
                break;
        }
        return 0;
    }
}
