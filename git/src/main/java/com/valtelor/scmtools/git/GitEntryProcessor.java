/*
 * Binds the generic entry processor to GitEntry without adding members.
 */
package com.valtelor.scmtools.git;

import com.valtelor.scmtools.core.SCMEntryProcessor;

public interface GitEntryProcessor extends SCMEntryProcessor<GitEntry> {

	
}
