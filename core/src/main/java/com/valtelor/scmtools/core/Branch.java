/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package com.valtelor.scmtools.core;

public class Branch {
	
}
