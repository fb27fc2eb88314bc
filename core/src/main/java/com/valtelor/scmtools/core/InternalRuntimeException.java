/*
 * Wraps any cause in an unchecked exception, needing no throws clause.
 */
package com.valtelor.scmtools.core;

public class InternalRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	public InternalRuntimeException(Throwable cause) {
		super(cause);
	}
}
