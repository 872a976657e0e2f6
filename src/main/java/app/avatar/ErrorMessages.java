/*
 * Turns a failure Throwable into one integer code and one user-facing text, delivered through a
 * BiConsumer callback. Each handler serves one feature area and first checks for the server
 * exception type AceException. It maps that exception's numeric code to a localized resource
 * string or a literal message, and sends codes it does not recognize to the inherited
 * dispatchError. Network, database, timeout and file exceptions get fixed texts reported with code
 * -1, and anything else gets a generic unknown-error text. The handlers keep no state, so they can
 * be called in any order. The same numeric code can mean different things in different handlers,
 * so callers must pick the handler that matches the request they made.
 */
package app.avatar;

import android.text.TextUtils;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.ErrorHandler2;
import com.belrebex.component.AppContext;
import com.belrebex.router.exception.EtasException;
import com.belrebex.sdcy.R;

import com.annimon.stream.function.BiConsumer;

import java.io.FileNotFoundException;
import java.net.SocketTimeoutException;

import org.greenrobot.greendao.DaoException;

/**
 * Holds only static helpers. dispatchError comes from ErrorHandler and is the shared fallback
 * whenever a handler has no specific text for an AceException code. Every resource lookup goes
 * through AppContext.getApplication(), so the application reference must be available before any
 * of these handlers runs.
 */
public class ErrorMessages extends ErrorHandler {

    /**
     * Builds a fresh ErrorHandler2 for each call. The handler sends every throwable straight to
     * dispatchError, with none of the feature-specific code tables below.
     */
    public static ErrorHandler2 defaultHandler() {
        final ErrorHandler2 handler = new ErrorHandler2();
        // The lambda returns true for every throwable, whatever dispatchError does with it.
        // Callers should expect this handler to claim every error it receives.
        handler.addThrowableHandler((throwable, callback) -> {
            dispatchError(throwable, callback);
            return true;
        });
        return handler;
    }

    /**
     * Unlike the other handlers, this one reports whether it produced a message. It returns true
     * only after calling the callback for a recognized AceException code. For anything else it
     * returns false and leaves the callback uncalled, so the caller must provide its own fallback.
     */
    public static boolean handleActivityError(Throwable throwable,
                                              BiConsumer<Integer, String> callback) {
        // A throwable of any other type skips the switch and reaches the final return false, with
        // no callback.
        if (throwable instanceof AceException) {
            AceException e = (AceException) throwable;
            // Each matched case calls the callback once and returns immediately. For example, code
            // 402 yields (402, the activity_error_time text) and the method returns true.
            switch (e.getCode()) {
                case 400:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_user_not_login));
                    return true;
                case 402:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_time));
                    return true;
                case 403:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_not_exist));
                    return true;
                case 404:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_modify_invalid_time));
                    return true;
                case 405:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_mod_count));
                    return true;
                // Codes 407 and 408 fall through to the same no-privilege text, and each keeps its
                // own code in the callback.
                case 407:
                case 408:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_no_previlige));
                    return true;
                case 409:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_limit_reg_count));
                    return true;
                case 410:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_over_deadline));
                    return true;
                case 411:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_limit_times));
                    return true;
                case 412:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_limit_sign_close));
                    return true;
                case 413:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_limit_sign_not_begin));
                    return true;
                case 415:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_sign_invalid));
                    return true;
                case 416:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_sign_nor_reg));
                    return true;
                case 417:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_comment_not_found));
                    return true;
                case 418:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_del_comment_no_previlige));
                    return true;
                case 419:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_no_members));
                    return true;
                case 420:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_sign_activity_canceled));
                    return true;
                case 421:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_del_activity_type));
                    return true;
                case 422:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_error_sign_activity_invalid));
                    return true;
                case 424:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.activity_err_out_of_sign_range));
                    return true;
                // Codes that have no case, such as 401, 406, 414 or 423, break out of the switch.
                // They return false without any message.
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * General-purpose handler. For an AceException it prefers the server's own message text. It
     * uses dispatchError or a generic server-error text only when that message is empty.
     */
    public static void handleCommonError(Throwable throwable, BiConsumer<Integer, String> callback) {

        if (throwable instanceof AceException) {
            AceException aceException = (AceException) throwable;

            // A code of -1 is treated differently from every other code. A real code with no
            // message goes to dispatchError, but -1 with no message gets the fixed server_error
            // text.
            if (aceException.getCode() != -1) {
                // TextUtils.isEmpty counts both null and "" as empty, so a null message also takes
                // the fallback path.
                if (!TextUtils.isEmpty(aceException.getMessage())) {
                    callback.accept(aceException.getCode(), aceException.getMessage());
                } else {
                    // The exception goes to the fallback as-is, so dispatchError receives the
                    // original code.
                    dispatchError(aceException, callback);
                }
            } else {
                if (!TextUtils.isEmpty(aceException.getMessage())) {
                    // Inside this branch the code is already -1, so both the message path and the
                    // server_error path report -1.
                    callback.accept(-1, aceException.getMessage());
                } else {
                    callback.accept(aceException.getCode(), AppContext.getApplication().getResources().getString(R.string.server_error));
                }

            }
        } else if (throwable instanceof NetworkConnectionException) {
            // Non-server failures lose any code they may carry and are always reported as -1 with
            // a fixed resource text.
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else if (throwable instanceof DaoException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.database_error));
        } else {
            // Covers every remaining throwable type, including timeouts and file errors. In this
            // handler they all get the unknown-error text.
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Only four AceException codes get circle-specific texts. Everything else goes to
     * dispatchError. For example, 1023 has no case and falls to the default.
     */
    public static void handleCircleError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException aceException = (AceException) throwable;
            switch (aceException.getCode()) {
                case 1022:
                    callback.accept(aceException.getCode(), AppContext.getApplication().getResources().getString(R.string.circle_forbid_over_limit));
                    break;
                case 1024:
                    callback.accept(aceException.getCode(), AppContext.getApplication().getResources().getString(R.string.circle_forbid_speak));
                    break;
                case 1025:
                    callback.accept(aceException.getCode(), AppContext.getApplication().getResources().getString(R.string.circle_content_forbid));
                    break;
                case 1026:
                    callback.accept(aceException.getCode(), AppContext.getApplication().getResources().getString(R.string.circle_content_deleted));
                    break;
                default:
                    // The default path ignores any message on the exception and relies entirely on
                    // dispatchError.
                    dispatchError(aceException, callback);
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
     * Uses literal message strings for its server codes instead of resources. It also has extra
     * branches for socket timeouts and missing local files.
     */
    public static void handleDiskError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException aceException = (AceException) throwable;
            // Codes 1001 to 1021 are listed except 1011, which has no case and takes the default
            // path below.
            switch (aceException.getCode()) {
                case 1001:
                    callback.accept(aceException.getCode(), "文件已不存在，操作失败");
                    break;
                case 1002:
                    callback.accept(aceException.getCode(), "被敏感词过滤");
                    break;
                case 1003:
                    callback.accept(aceException.getCode(), "文件夹不存在");
                    break;
                case 1004:
                    callback.accept(aceException.getCode(), "目标文件夹不存在");
                    break;
                case 1005:
                    callback.accept(aceException.getCode(), "对不起，您的云盘存储容量已达上限，无法继续上传文件");
                    break;
                case 1006:
                    callback.accept(aceException.getCode(), "文件名已存在");
                    break;
                case 1007:
                    callback.accept(aceException.getCode(), "没有找到对应的分组");
                    break;
                case 1008:
                    callback.accept(aceException.getCode(), "无权查看此文件");
                    break;
                case 1009:
                    callback.accept(aceException.getCode(), "新建共享文件夹已达上限");
                    break;
                case 1010:
                    callback.accept(aceException.getCode(), "不能移动到所选的文件夹下");
                    break;
                case 1012:
                    callback.accept(aceException.getCode(), "对不起，您所在企业的云盘容量已达上限，请联系管理员清理或扩充容量");
                    break;
                case 1013:
                    callback.accept(aceException.getCode(), "上传文件大小过大");
                    break;
                case 1014:
                    callback.accept(aceException.getCode(), "文件大小超过限制，无法预览");
                    break;
                case 1015:
                    callback.accept(aceException.getCode(), "该文件不支持预览");
                    break;
                case 1016:
                    callback.accept(aceException.getCode(), "预览文件正在生成中");
                    break;
                case 1017:
                    callback.accept(aceException.getCode(), "安全模式不允许下载");
                    break;
                case 1018:
                    callback.accept(aceException.getCode(), "请求数据有误");
                    break;
                case 1019:
                    callback.accept(aceException.getCode(), "数据超出有效期");
                    break;
                case 1020:
                    callback.accept(aceException.getCode(), "选择已达上限");
                    break;
                case 1021:
                    callback.accept(aceException.getCode(), "您无法退出此文件夹");
                    break;
                default:
                    // For unmatched codes the exception's own message wins, but the callback then
                    // receives -1 rather than the server code. For example, code 1011 with message
                    // "x" yields (-1, "x"). Only an empty or null message falls through to
                    // dispatchError.
                    if (!TextUtils.isEmpty(throwable.getMessage())) {
                        callback.accept(-1, throwable.getMessage());
                    } else {
                        dispatchError(aceException, callback);
                    }
                    break;
            }
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else if (throwable instanceof SocketTimeoutException) {
            // SocketTimeoutException is checked after NetworkConnectionException. It gets the
            // RET_TIMEOUT resource text instead of the generic network text.
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.RET_TIMEOUT));
        } else if (throwable instanceof FileNotFoundException) {
            // A local FileNotFoundException, such as one from opening a file for upload, gets a
            // fixed literal text and code -1.
            callback.accept(-1, "文件不存在");
        } else {
            // This handler has no DaoException branch, so database errors end up here with the
            // unknown-error text.
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Handles verification failures from two sources: server AceExceptions with numeric codes, and
     * EtasExceptions whose codes are strings. It never calls dispatchError.
     */
    public static void handleVerifyError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException aceException = (AceException) throwable;
            // An empty message is replaced by a literal built around the numeric code. For
            // example, code 503 produces text containing "503", and the callback reports 503.
            if (TextUtils.isEmpty(aceException.getMessage())) {
                callback.accept(aceException.getCode(), "服务异常" + aceException.getCode() + "，请稍后重试");
            } else {
                callback.accept(aceException.getCode(), aceException.getMessage());
            }
        } else if (throwable instanceof EtasException) {
            // EtasException codes are compared by calling equals on the string literal. A null
            // code therefore cannot throw here; it simply matches nothing and reaches the final
            // else.
            EtasException e = (EtasException) throwable;
            if ("F0011".equals(e.getCode())) {
                callback.accept(-1, "非本人，请确认后验证");
            } else if ("F0025".equals(e.getCode()) || "7".equals(e.getCode())) {
                callback.accept(-1, "活体检测未通过");
            } else if ("F0018".equals(e.getCode())) {
                callback.accept(-1, "录入照片质量较低，请重新录入");
            } else {
                // Unmatched codes are put into the message text while the callback code stays -1.
                // A null code would be concatenated as the text "null".
                callback.accept(-1, "操作失败" + e.getCode() + "，请稍后重试");
            }
        } else {
            // Any other throwable passes its raw getMessage() through with -1. Throwable allows
            // that message to be null, and no fallback text is substituted.
            callback.accept(-1, throwable.getMessage());
        }
    }

    /**
     * Maps rate-limit codes. Its non-server branches match handleDiskError, including the timeout
     * and missing-file texts.
     */
    public static void handleFrequencyError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException aceException = (AceException) throwable;
            switch (aceException.getCode()) {
                case 500:
                    callback.accept(aceException.getCode(), AppContext.getApplication().getResources().getString(R.string.frequent_max_hint));
                    break;
                // Codes 501 and 502 share one literal text, and each keeps its own code in the
                // callback.
                case 501:
                case 502:
                    callback.accept(aceException.getCode(), "uid 找不到");
                    break;
                default:
                    dispatchError(aceException, callback);
                    break;
            }
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else if (throwable instanceof SocketTimeoutException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.RET_TIMEOUT));
        } else if (throwable instanceof FileNotFoundException) {
            callback.accept(-1, "文件不存在");
        } else {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Resolves a resource id first and calls the callback after the switch. The matched cases
     * therefore share a single callback line instead of repeating it.
     */
    public static void handleGroupError(Throwable throwable,
                                        BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException aceException = (AceException) throwable;
            // Zero means no id was chosen. Android resource ids are never 0, so this value cannot
            // be confused with a real string.
            int resId = 0;
            switch (aceException.getCode()) {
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
                case 632:
                    resId = R.string.GROUP_NOT_FIND_DATA;
                    break;
                default:
                    // Unmatched codes go to dispatchError and leave resId at 0. This default is
                    // the last label, so the missing break changes nothing.
                    dispatchError(aceException, callback);
            }
            // This guard stops a second callback after the default path has already handed the
            // error to dispatchError. For example, code 601 sets GROUP_NOT_EXIST and reports (601,
            // that text), while code 604 reports nothing here.
            if (resId != 0) {
                callback.accept(aceException.getCode(), AppContext.getApplication().getResources().getString(resId));
            }
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Codes 400 to 403 here have tag-specific meanings written as literals. They do not match the
     * activity meanings of the same numbers in handleActivityError.
     */
    public static void handleTagError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException e = (AceException) throwable;
            switch (e.getCode()) {
                case 400:
                    callback.accept(e.getCode(), "数据库错误");
                    break;
                case 401:
                    callback.accept(e.getCode(), "不在同一个企业");
                    break;
                case 402:
                    callback.accept(e.getCode(), "用户未登录");
                    break;
                case 403:
                    callback.accept(e.getCode(), "用户关闭了贴标签功能");
                    break;
                default:
                    // Every code outside 400 to 403 goes to dispatchError. Non-server failures
                    // other than network errors, database errors included, get the unknown-error
                    // text.
                    dispatchError(e, callback);
            }
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Meeting sign-in handler that chains into handleMeetingRoomError for codes it does not match.
     * This gives it two lookup tables before the final dispatchError.
     */
    public static void handleMeetSignError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException e = (AceException) throwable;
            switch (e.getCode()) {
                // The case labels do not need to be in order; 1015 is listed before 1014 and each
                // still matches only its own code.
                case 1003:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.resource_does_not_exist));
                    break;
                case 1004:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.option_not_allow));
                    break;
                case 1005:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.resource_overdue));
                    break;
                case 1011:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meet_sign_code_error));
                    break;
                case 1015:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meet_sign_be_closed));
                    break;
                case 1014:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meet_sign_not_allow));
                    break;
                default:
                    // Because 1004 and 1005 are matched above, handleMeetingRoomError's own texts
                    // for those codes are never reached from here. Codes such as 1006 or 1302 do
                    // get meeting-room texts, and any code unmatched in both tables ends at
                    // dispatchError.
                    handleMeetingRoomError(e, callback);
            }
        } else if (throwable instanceof DaoException) {
            // The DaoException check comes before the network check here. Each throwable still
            // takes at most one branch.
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.database_error));
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Only code 511 has a specific duplicate-name text. Every other AceException code goes to
     * dispatchError unchanged.
     */
    public static void handleGroupRenameError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException e = (AceException) throwable;
            if (e.getCode() != 511) {
                dispatchError(e, callback);
            } else {
                callback.accept(e.getCode(), "分组重名，添加失败");
            }
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else if (throwable instanceof DaoException) {
            // Database errors get a literal text here instead of the database_error resource used
            // by most other handlers.
            callback.accept(-1, "数据库错误");
        } else {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Meeting-room handler, also used as the second stage of handleMeetSignError. Codes with no
     * case reach dispatchError in both uses.
     */
    public static void handleMeetingRoomError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException e = (AceException) throwable;
            switch (e.getCode()) {
                case 910:
                    // Code 910 and code 1304 both map to the same no_permission resource, and each
                    // reports its own code.
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.no_permission));
                    break;
                case 1004:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_delete_fail));
                    break;
                case 1005:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_apply_fail));
                    break;
                case 1006:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_old_version));
                    break;
                case 1007:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_over_limit));
                    break;
                case 1302:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_does_not_exist));
                    break;
                case 1303:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_book_does_not_exist));
                    break;
                case 1304:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.no_permission));
                    break;
                case 1305:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_book_time_clash));
                    break;
                case 1306:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_book_time_limet));
                    break;
                case 1309:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.meeting_room_reason_error));
                    break;
                case 1310:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.del_meeting_room_approving_error));
                    break;
                default:
                    dispatchError(e, callback);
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
     * Has three team-reminder codes, one of them with a literal text. There is no database branch,
     * so DaoException gets the unknown-error text.
     */
    public static void handleTeamRemindError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException e = (AceException) throwable;
            switch (e.getCode()) {
                case 1003:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.teamremind_no_team));
                    break;
                case 1008:
                    callback.accept(e.getCode(), "不允许");
                    break;
                case 1009:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.teamremind_create_check_clash));
                    break;
                default:
                    dispatchError(e, callback);
            }
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Maps visit codes. Database errors get a literal text rather than a resource.
     */
    public static void handleVisitError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException e = (AceException) throwable;
            switch (e.getCode()) {
                case 1281:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.visit_code_error));
                    break;
                case 1282:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.visit_detail_error));
                    break;
                case 1283:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.visit_equip_add_failed));
                    break;
                // The five visit case values are matched exactly as written. A code missing from
                // this list, such as 1284, goes to dispatchError.
                case 12834:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.visit_equip_delete_failed));
                    break;
                case 12835:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.visit_equip_add_repeat));
                    break;
                default:
                    dispatchError(e, callback);
            }
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else if (throwable instanceof DaoException) {
            callback.accept(-1, "数据库错误");
        } else {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Vote codes 600 and 601 use resources and 605 uses a literal text. The same numbers mean
     * group errors in handleGroupError.
     */
    public static void handleVoteError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException e = (AceException) throwable;
            switch (e.getCode()) {
                case 600:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.NOT_WITHIN_THE_SCOPE));
                    break;
                case 601:
                    callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.VOTE_DOES_NOT_EXIST));
                    break;
                case 605:
                    callback.accept(e.getCode(), "投票已结束，时间已无法修改");
                    break;
                default:
                    dispatchError(e, callback);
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
     * Only the negative code -8 gets a wage-specific resource text. Any other AceException code,
     * -1 included, goes to dispatchError.
     */
    public static void handleWageError(Throwable throwable, BiConsumer<Integer, String> callback) {
        if (throwable instanceof AceException) {
            AceException e = (AceException) throwable;
            if (e.getCode() != -8) {
                dispatchError(e, callback);
            } else {
                callback.accept(e.getCode(), AppContext.getApplication().getResources().getString(R.string.wage_no_exists));
            }
        } else if (throwable instanceof DaoException) {
            // The non-server branches match the meeting handlers: database, then network, then the
            // unknown-error text for everything else.
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.database_error));
        } else if (throwable instanceof NetworkConnectionException) {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.net_error));
        } else {
            callback.accept(-1, AppContext.getApplication().getResources().getString(R.string.unknown_error));
        }
    }

}
