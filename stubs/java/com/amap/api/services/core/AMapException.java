/*
 * Stand-in for the AMap search SDK's error, which no registry here serves. Own code, written from
 * this project's calls: the SDK's result codes that the searches here report.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search can't be done: no address or weather service is reachable from here. */
    public static final int CODE_AMAP_SERVICE_NOT_AVAILBALE = 1002;
    public static final int CODE_AMAP_CLIENT_ERRORCODE_MISSSING = 1900;

    private final int errorCode;

    public AMapException(int errorCode) {
        super("AMap error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
