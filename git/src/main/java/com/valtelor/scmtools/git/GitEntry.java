/*
 * Holds a JGit repository handle with an object id, path and submodule prefix, returning them
 * through getters and loading the object's content only on demand through open.
 */
package com.valtelor.scmtools.git;

import com.valtelor.scmtools.core.SCMEntry;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.Repository;

public class GitEntry extends SCMEntry {
	
	private ObjectId objectId;
	private String path;
	private String submodulePrefix;
	private Repository repository;
	
	public GitEntry(Repository repository, ObjectId objectId, String submodulePrefix, String path) {
		this.repository = repository;
		this.objectId = objectId;
		this.submodulePrefix = submodulePrefix;
		this.path = path;
	}
	
	public ObjectId getObjectId() {
		return objectId;
	}
	
	public String getPath() {
		return path;
	}
	
	public String getSubmodulePrefix() {
		return submodulePrefix;
	}
	
	/**
	 * Each call asks the repository for a new loader, and an IOException, such as for a missing
	 * object, reaches the caller.
	 */
	public ObjectLoader open () throws IOException{
		return repository.open(objectId);
	}
}
