/*
 * Checked exception whose constructors simply pass an optional message to Exception.
 */
package com.solbetix.util;

public class EasyException extends Exception {
	private static final long serialVersionUID = 1L;

	public EasyException() {
		super();
	}

	public EasyException(String message) {
		super(message);
	}

}
