package com.belrebex.base.core.exception;

/**
 * Raised when a user is made an admin who already is one.
 */
public class AdminExistException extends Exception {

    public AdminExistException() {
        super();
    }
}
