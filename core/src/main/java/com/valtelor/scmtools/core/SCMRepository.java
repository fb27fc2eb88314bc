/*
 * Abstract repository that stores its URI at construction and leaves processing with a typed
 * processor to subclasses.
 */
package com.valtelor.scmtools.core;

import java.net.URI;

public abstract class SCMRepository<T extends SCMEntry, P extends SCMEntryProcessor<T>> {
	private URI uri;
	
	public SCMRepository(URI uri) throws InitializationException {
		this.uri = uri;
	}

	public URI getUri() {
		return uri;
	}
	
	public abstract void process(P processor) throws ProcessingException;
}
