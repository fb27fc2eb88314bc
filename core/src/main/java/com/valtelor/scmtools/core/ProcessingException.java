/*
 * Checked exception wrapping a failure raised while walking a repository's entries.
 */
package com.valtelor.scmtools.core;

public class ProcessingException extends Exception {
	private static final long serialVersionUID = 1L;
	public ProcessingException(Throwable cause) {
		super(cause);
	}
}
