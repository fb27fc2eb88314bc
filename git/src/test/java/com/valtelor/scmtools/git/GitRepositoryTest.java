/*
 * Tests repository processing against local Git repositories built in a temporary folder. They
 * cover file contents across a submodule, rejection of a URI that is no repository, and a single
 * wrapping of processor failures.
 */
package com.valtelor.scmtools.git;

import static org.junit.Assert.*;

import com.valtelor.scmtools.core.InitializationException;
import com.valtelor.scmtools.core.ProcessingException;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jgit.api.Git;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GitRepositoryTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each file's content is its own path, so "d/b" holds the text d/b, which lets the assertions
	 * pair paths with contents.
	 */
	private Git commit(String name, String... files) throws Exception {
		Git git = Git.init().setDirectory(tmp.newFolder(name)).call();
		for (String file : files) {
			File f = new File(git.getRepository().getWorkTree(), file);
			f.getParentFile().mkdirs();
			Files.writeString(f.toPath(), file);
		}
		git.add().addFilepattern(".").call();
		git.commit().setMessage(name).call();
		return git;
	}

	private GitRepository top() throws Exception {
		commit("sub", "s");
		Git top = commit("top", "a", "d/b");
		top.submoduleAdd().setPath("lib").setURI("../sub").call().close();
		top.commit().setMessage("lib").call();
		GitConfig cfg = new GitConfig();
		// Maps the alias: prefix onto the temporary folder, so alias:top and the submodule's
		// ../sub both resolve to local repositories.
		cfg.setString("url", tmp.getRoot().toURI().toString(), "insteadOf", "alias:");
		return new GitRepository(URI.create("alias:top"), cfg);
	}

	@Test
	public void processesFilesOfRepositoryAndSubmodule() throws Exception {
		Map<String, String> seen = new TreeMap<>();
		top().process(e -> seen.put(e.getSubmodulePrefix() + e.getPath(), new String(e.open().getBytes())));
		// .gitmodules is processed like any other file, so it is checked and removed before the
		// remaining entries are compared.
		assertTrue(seen.remove(".gitmodules").contains("../sub"));
		assertEquals("{a=a, d/b=d/b, lib/s=s}", seen.toString());
	}

	@Test(expected = InitializationException.class)
	public void rejectsUriThatIsNoRepository() throws Exception {
		new GitRepository(tmp.getRoot().toURI());
	}

	@Test
	public void wrapsProcessorFailureInSubmoduleOnce() throws Exception {
		GitRepository repository = top();
		Exception cause = new Exception();
		// The processor fails only under the lib/ prefix, and the thrown cause must sit directly
		// under a single ProcessingException.
		assertSame(cause, assertThrows(ProcessingException.class, () -> repository.process(e -> {
			if (!e.getSubmodulePrefix().isEmpty()) {
				throw cause;
			}
		})).getCause());
	}
}
