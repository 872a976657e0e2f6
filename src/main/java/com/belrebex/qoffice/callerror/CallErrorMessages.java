/*
 * Turns a Throwable into a numeric code plus a localized message and hands both to a BiConsumer
 * callback. Four handlers form a fallback chain. handleMeetingError maps meeting codes and passes
 * the rest to handleCommonError, which maps general resource and sign-in codes and passes the rest
 * to handleMeetingRoomError, which maps room-booking codes and finally defers to the private
 * handleAceException. Only an AceException carries a server code into the callback; database,
 * network and any other throwable are reported with code -1. On every path the callback is invoked
 * exactly once, and each message is read from the application's resources through AppContext.
 */
package com.belrebex.qoffice.callerror;

import android.text.TextUtils;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.businesscall.R;
import com.belrebex.component.AppContext;

import org.greenrobot.greendao.DaoException;

/**
 * Holds only static handlers and no state, so none of them needs an instance.
 */
public class CallErrorMessages extends ErrorHandler {

    /**
     * Entry point for general errors; six general codes are checked here and any other
     * AceException code falls to handleMeetingRoomError, so a room code such as 1302 still gets
     * its room message when routed here. A null throwable fails every instanceof test and is
     * reported as -1 with the unknown-error text.
     */
    public static void handleCommonError(Throwable throwable, final com.annimon.stream.function.BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException exception = (AceException) throwable;
            // The exception's own code is passed to the callback unchanged; only the message is
            // chosen by the switch.
            switch (exception.getCode()) {
                case 1003:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.resource_does_not_exist));
                    break;
                case 1004:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.option_not_allow));
                    break;
                case 1005:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.resource_overdue));
                    break;
                case 1011:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meet_sign_code_error));
                    break;
                case 1014:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meet_sign_not_allow));
                    break;
                case 1015:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meet_sign_be_closed));
                    break;
                default:
                    // Unmatched codes continue down the chain; because 1004 and 1005 are caught
                    // above, a call that starts here never reaches the 1004 and 1005 messages of
                    // handleMeetingRoomError.
                    handleMeetingRoomError(exception, callback);
                    break;
            }
        } else if (throwable instanceof DaoException) {
            // Local failures carry no server code, so -1 is reported with a fixed message.
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.database_error));
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }

    }


    /**
     * Widest handler: meeting and call codes (901 to 916 and 551) are checked first, and
     * everything else flows through handleCommonError and the rest of the chain. For example, code
     * 1302 misses this switch and the one in handleCommonError, and is answered by
     * handleMeetingRoomError with the room-not-found message.
     */
    public static void handleMeetingError(Throwable throwable, final com.annimon.stream.function.BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException exception = (AceException) throwable;
            switch (exception.getCode()) {
                case 902:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_HTTP_ERROR));
                    break;
                case 903:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_NOT_FOUND_MEETINGID));
                    break;
                case 904:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_NOT_FOUND_USER));
                    break;
                case 905:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_FORBIDDEN_CALL));
                    break;
                case 906:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.BUSINESS_CALL_NOT_COLLEAGUE));
                    break;
                case 907:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_CALL_NOT_COLLEAGUE));
                    break;
                case 908:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_CALL_CLOSED));
                    break;
                case 909:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_RES_OUT_DATE));
                    break;
                case 910:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_RES_NOT_ENOUGH));
                    break;
                case 911:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_RES_NOT_ORDER));
                    break;
                case 912:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_CLOSED));
                    break;
                case 913:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_NOT_ONLY_ZJ));
                    break;
                case 914:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_NOT_ONLY_COLLEAGUE));
                    break;
                case 915:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_NOT_ONLY_COLLEAGUE_AND_ZJ));
                    break;
                case 916:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_NOT_IN_SERVICE));
                    break;
                // 901 is listed after 916, but switch matching does not depend on the order of the
                // labels.
                case 901:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.MEETING_TOO_MUCH_PEOPLE));
                    break;
                // The only code in this switch outside the 9xx range; it maps to the account-time
                // message.
                case 551:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.ACCOUNT_NO_ENOUGH_TIME));
                    break;
                default:
                    // The same AceException object is passed on, so its code and message reach the
                    // last handler intact.
                    handleCommonError(exception, callback);
                    break;
            }
        } else if (throwable instanceof DaoException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.database_error));
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }

    }


    /**
     * Maps meeting-room codes. Called directly, it gives its own meaning to 910, 1004 and 1005,
     * which handleMeetingError and handleCommonError answer differently when a call starts with
     * them.
     */
    public static void handleMeetingRoomError(Throwable throwable, final com.annimon.stream.function.BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException exception = (AceException) throwable;
            switch (exception.getCode()) {
                //会议室不存在
                case 1302:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_does_not_exist));
                    break;
                //会议室预定不存在
                case 1303:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_book_does_not_exist));
                    break;
                //会议室权限不足
                case 1304:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.no_permission));
                    break;
                //会议室预定时间冲突
                case 1305:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_book_time_clash));
                    break;
                //会议室预定时间限制
                case 1306:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_book_time_limet));
                    break;
                case 1309:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_reason_error));
                    break;
                case 1310:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.del_meeting_room_approving_error));
                    break;
                //权限不足
                case 910:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.no_permission));
                    break;
                //删除会议室失败
                case 1004:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_delete_fail));
                    break;
                //会议室预定失败
                case 1005:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_apply_fail));
                    break;
                //客户端版本过低
                case 1006:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_old_version));
                    break;
                //预定数量超过上限
                case 1007:
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_over_limit));
                    break;
                default:
                    // Codes not known here go to handleAceException, which always produces a
                    // message and so ends the chain.
                    handleAceException(exception, callback);
                    break;
            }
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else if (throwable instanceof DaoException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.database_error));
        } else {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Last step: maps the negative transport codes (-90001 to -90008, -90099, -90100, -80001,
     * -80002) and code 104 to messages, and for any other code prefers the server's own message
     * text. It is reached only from the default branch of handleMeetingRoomError, so the value is
     * already known to be an AceException.
     */
    private static void handleAceException(AceException exception, com.annimon.stream.function.BiConsumer<Integer, String> callback) {
        switch (exception.getCode()) {
            case -90099:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_UNKNOWN));
                break;
            case -90001:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_TIMEOUT));
                break;
            case -90002:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_DISCONN));
                break;
            case -90003:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_NOINTERFACE));
                break;
            case -90004:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_NOMATHOD));
                break;
            case -90005:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_NORESPONSE));
                break;
            case -90006:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_INVALID));
                break;
            case -90007:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_NOSERVER));
                break;
            case -90008:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_FAILURE));
                break;
            case -90100:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.RET_UNUSE));
                break;
            case 104:
                // Code 104 uses a fixed Chinese literal saying the feature can no longer be used
                // and asking for an upgrade, not a string resource, so it is not localized like
                // the other messages.
                callback.accept(exception.getCode(), "该功能已无法使用，请升级至最新版本");
                break;
            case -80002:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.ISALREADY_ADMIN_ERROR));
                break;
            default:
                // For an unmapped code, a non-empty exception message is shown as is: code 42 with
                // message "quota full" yields (42, "quota full"). With a null or empty message,
                // the generic server-error text is used instead.
                if (!TextUtils.isEmpty(exception.getMessage())) {
                    callback.accept(exception.getCode(), exception.getMessage());
                } else {
                    callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.server_error));
                }
                break;
            // Listed after default but still matched, because a switch jumps to the matching label
            // wherever it sits; -80001 gets the network-error text.
            case -80001:
                callback.accept(exception.getCode(), AppContext.getApplication().getResources().getString(R.string.net_error));
                break;
        }
    }
}
