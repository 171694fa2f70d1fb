package com.fenmevia.idcs.exception;

/**
 * Unchecked failure of the IDCS helpers, optionally with an error code.
 */
public class IDCSRuntimeException extends RuntimeException {

	private String errorCode;

	public IDCSRuntimeException(String message) {
		super(message);
	}

	public IDCSRuntimeException(String errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public IDCSRuntimeException(Throwable cause) {
		super(cause);
	}

	public String getErrorCode() {
		return errorCode;
	}
}
