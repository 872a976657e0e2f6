package com.belrebex.qoffice.callerror;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.DataCallback;

/**
 * Checks a phone meeting call's result code: 0 goes on, any other code reaches the callback's
 * onException with its message.
 */
public class CallErrorHelper {

    private CallErrorHelper() {
    }

    /**
     * @return true when the code is 0 and the caller may deliver its data
     */
    public static boolean handleError(int code, DataCallback<?> callback) {
        if (code == 0) {
            return true;
        }
        CallErrorMessages.handleMeetingError(new AceException(code), (errCode, message) -> {
            if (callback != null) {
                callback.onException(errCode, message);
            }
        });
        return false;
    }
}
