/*
 * Checked exception that can carry an integer return code alongside the usual message and cause;
 * getCode reports that code.
 */
package com.belrebex.base.core.exception;

public class AceException extends Exception {

	/**
	 * Stays 0 unless a constructor taking a code sets it.
	 */
	private int retCode;

	public AceException() {
		super();
	}

	public int getCode() {
		return retCode;
	}

	public AceException(int code) {
		this.retCode = code;
	}

	public AceException(String message) {
		super(message);
	}

	public AceException(int code, String message) {
		super(message);
		this.retCode = code;
	}

	public AceException(String message, Throwable cause) {
		super(message, cause);
	}

	public AceException(Throwable cause) {
		super(cause);
	}
}
