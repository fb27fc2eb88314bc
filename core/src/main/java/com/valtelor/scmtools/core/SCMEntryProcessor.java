/*
 * Handles one entry of type T and may throw any exception.
 */
package com.valtelor.scmtools.core;

public interface SCMEntryProcessor<T extends SCMEntry> {
	 void process(T entry) throws Exception;
}
