/*
 * Tests CreateSoftLinks.main, given a source folder, target folder, extension and flag, by
 * building trees in a temporary folder and checking what appears in the target. Matching files,
 * including those in subfolders, must become links to their source paths, replacing an existing
 * file, while other extensions are skipped.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CreateSoftLinksTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void linksMatchingFiles() throws Exception {
		File from = tmp.newFolder("from");
		File to = tmp.newFolder("to");
		Path top = Files.writeString(from.toPath().resolve("a.ini"), "a");
		Files.createDirectory(from.toPath().resolve("sub"));
		Path deep = Files.writeString(from.toPath().resolve("sub/b.ini"), "b");
		Files.writeString(from.toPath().resolve("c.txt"), "c");
		Files.createDirectory(to.toPath().resolve("sub"));
		// The pre-existing "old" file must be replaced by a link.
		Files.writeString(to.toPath().resolve("a.ini"), "old");
		CreateSoftLinks.main(new String[] { from.getPath(), to.getPath(), "ini", "false" });
		assertEquals(top, Files.readSymbolicLink(to.toPath().resolve("a.ini")));
		assertEquals(deep, Files.readSymbolicLink(to.toPath().resolve("sub/b.ini")));
		assertFalse(Files.exists(to.toPath().resolve("c.txt")));
	}

	@Test
	public void linksFromRelativeFolder() throws Exception {
		File from = tmp.newFolder("from");
		File to = tmp.newFolder("to");
		Files.writeString(from.toPath().resolve("a.ini"), "a");
		// Relative to the working directory, to test non-absolute input.
		Path relative = Path.of("").toAbsolutePath().relativize(from.toPath());
		CreateSoftLinks.main(new String[] { relative + File.separator, to.getPath(), "ini", "false" });
		// Reading through the link must reach the source contents, so the link has to resolve.
		assertEquals("a", Files.readString(to.toPath().resolve("a.ini")));
	}
}
