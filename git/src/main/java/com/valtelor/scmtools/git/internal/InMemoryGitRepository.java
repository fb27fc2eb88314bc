/*
 * Fetches a remote Git repository into memory and hands each file of the commit named by the
 * remote HEAD to a processor, then descends into submodules. The constructor builds an empty
 * in-memory repository, applies the given config, records the URI as origin and fetches all
 * branches. Processing walks the commit's tree, then fetches each submodule into a new instance
 * with the same config and walks its recorded commit under a path prefix.
 */
package com.valtelor.scmtools.git.internal;

import com.valtelor.scmtools.core.InitializationException;
import com.valtelor.scmtools.core.ProcessingException;
import com.valtelor.scmtools.core.SCMRepository;
import com.valtelor.scmtools.git.GitConfig;
import com.valtelor.scmtools.git.GitEntry;
import com.valtelor.scmtools.git.GitEntryProcessor;

import java.net.URI;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription;
import org.eclipse.jgit.internal.storage.dfs.InMemoryRepository;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevTree;
import org.eclipse.jgit.submodule.SubmoduleWalk;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.util.FS;

public class InMemoryGitRepository extends SCMRepository<GitEntry, GitEntryProcessor> {
	private GitConfig cfg;
	private Repository repository;
	private ObjectId head;

	public InMemoryGitRepository(URI uri) throws InitializationException {
		this(uri, new GitConfig());
	}

	public InMemoryGitRepository(URI uri, GitConfig cfg) throws InitializationException {
		super(uri);
		this.cfg = cfg;
		try {
			repository = new InMemoryRepository.Builder().setRepositoryDescription(new DfsRepositoryDescription())
					.setFS(FS.DETECTED).build();
			// Copies the caller's settings before fetching, so rules such as url insteadOf
			// rewrites apply to the fetch below.
			repository.getConfig().fromText(cfg.toText());
			// Relative submodule URLs such as ../sub are later resolved against this origin URL.
			repository.getConfig().setString("remote", "origin", "url", uri.toString());
			// Force-copies every remote branch. A fetch failure, or a remote that advertises no
			// HEAD, throws here and is rethrown as InitializationException.
			head = Git.wrap(repository).fetch().setRefSpecs("+refs/heads/*:refs/heads/*").call()
					.getAdvertisedRef("HEAD").getObjectId();
		} catch (Exception e) {
			throw new InitializationException(e);
		}
	}

	@Override
	public void process(GitEntryProcessor processor) throws ProcessingException {
		try {
			// The top level uses an empty prefix, so its paths reach the processor unchanged.
			process(processor, "", head);
		} catch (Exception e) {
			throw new ProcessingException(e);
		}
	}

	private void process(GitEntryProcessor processor, String prefix, ObjectId commit) throws Exception {
		RevTree tree = repository.parseCommit(commit).getTree();
		try (TreeWalk walk = new TreeWalk(repository); SubmoduleWalk submodules = new SubmoduleWalk(repository)) {
			walk.addTree(tree);
			walk.setRecursive(true);
			while (walk.next()) {
				// Gitlinks point at submodule commits that are not stored in this repository, so
				// the loop below covers them instead.
				if (walk.getFileMode() != FileMode.GITLINK) {
					processor.process(new GitEntry(repository, walk.getObjectId(0), prefix, walk.getPathString()));
				}
			}
			// Reads .gitmodules from this commit's tree, since an in-memory repository has no
			// working tree.
			submodules.setTree(tree).setRootTree(tree);
			while (submodules.next()) {
				URI url = URI.create(SubmoduleWalk.getSubmoduleRemoteUrl(repository, submodules.getModulesUrl()));
				// Calls the private overload directly, so a failure inside a submodule is wrapped
				// only once, by the public process. For example, the prefix "" plus lib gives
				// "lib/".
				new InMemoryGitRepository(url, cfg).process(processor, prefix + submodules.getPath() + "/",
						submodules.getObjectId());
			}
		}
	}
}
