/*
 * Base type that bounds the entry parameter of processors and repositories.
 */
package com.valtelor.scmtools.core;

public class SCMEntry {
	
}
