/*
 * JGit configuration type that adds nothing of its own and carries settings, such as URL rewrites,
 * into repositories.
 */
package com.valtelor.scmtools.git;

import org.eclipse.jgit.lib.Config;

public class GitConfig extends Config {
}
