package com.belrebex.base.core.exception;

/**
 * Raised when a call needs the network and the device has no connection.
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
        super();
    }

    public NetworkConnectionException(String message) {
        super(message);
    }
}
