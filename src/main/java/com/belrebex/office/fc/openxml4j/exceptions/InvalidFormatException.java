package com.belrebex.office.fc.openxml4j.exceptions;

/**
 * Thrown when data comes in a form that can't be read; the message tells which.
 */
public class InvalidFormatException extends Exception {
    public InvalidFormatException(String message) {
        super(message);
    }
}
