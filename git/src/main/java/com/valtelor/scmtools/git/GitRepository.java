package com.valtelor.scmtools.git;

import com.valtelor.scmtools.core.InitializationException;
import com.valtelor.scmtools.git.internal.InMemoryGitRepository;

import java.net.URI;

/**
 * All behaviour lives in InMemoryGitRepository; these constructors only forward their arguments
 * unchanged.
 */
public class GitRepository extends InMemoryGitRepository {

	public GitRepository(URI uri) throws InitializationException {
		super(uri);
	}
	
	/**
	 * Creates an in-memory git repository.
	 * @param cfg the git configuration
	 */
	public GitRepository (URI uri, GitConfig cfg) throws InitializationException {
		super (uri, cfg);
	}
	
}
