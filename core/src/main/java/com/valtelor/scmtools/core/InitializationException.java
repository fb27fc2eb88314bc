/*
 * Checked exception reporting that setting up a repository failed, keeping the underlying cause.
 */
package com.valtelor.scmtools.core;

public class InitializationException extends Exception {
	private static final long serialVersionUID = 1L;
	public InitializationException(Throwable cause) {
		super(cause);
	}
}
