/*
 * Unchecked exception carrying a message; the no-argument form uses a fixed default text.
 */
package com.valtelor.scmtools.core;

public class NotImplementedException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	public NotImplementedException() {
		this("Not implemented");
	}
	public NotImplementedException(String message) {
		super(message);
	}
}
