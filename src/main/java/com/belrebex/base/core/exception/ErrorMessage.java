/*
 * Turns an exception into a user-facing string from Android string resources, choosing the text by
 * the exception's runtime type.
 */
package com.belrebex.base.core.exception;

import android.content.Context;

import com.belrebex.base.R;

public class ErrorMessage {

    public static String getErrorMessage(Context context, Exception e) {

        // This is the default text for any exception not matched below, null included, because
        // instanceof is false for null.
        String errorMessage = context.getString(R.string.server_error);

        // The checks run in order, so the first matching type decides the text.
        if (e instanceof NetworkConnectionException) {
            errorMessage = context.getString(R.string.net_error);
        } else if (e instanceof AceException) {
            ((AceException) e).getCode();
        } else if(e instanceof AdminExistException) {
            errorMessage = context.getString(R.string.ISALREADY_ADMIN_ERROR);
        }
        return errorMessage;
    }

}
