package com.bririnor.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PitScriptTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void togglesInvariants() throws Exception {
		String root = folder.getRoot().getPath();
		File source = new File(root, "src/com/iluwatar/bridge/ShiftAndCrop.java");
		File dummy = new File(source.getParentFile(), "dummy.java");
		FileUtils.writeStringToFile(source, "/*@invs x > 0 */", "UTF-8");
		PitScript.updateLiteralsFile(root);
		assertEquals("///@invs x > 0 */", FileUtils.readFileToString(dummy, "UTF-8"));
		FileUtils.writeStringToFile(source, "///@invs x > 0", "UTF-8");
		PitScript.restoreLiteralsFile(root);
		assertEquals("/*@invs x > 0", FileUtils.readFileToString(dummy, "UTF-8"));
	}

	@Test
	public void mainCreatesEmptyFolder() throws Exception {
		File drive = new File("E:");
		// Recorded before writing, so cleanup removes the E: tree only if this test created it.
		// The stale file checks that main empties the ShiftAndCrop folder but keeps the folder
		// itself.
		boolean made = !drive.exists();
		File stale = new File("E:/Thesis/pit/ShiftAndCrop/old.txt");
		FileUtils.writeStringToFile(stale, "old", "UTF-8");
		try {
			PitScript.main(new String[0]);
			assertTrue(stale.getParentFile().isDirectory());
			assertEquals(0, stale.getParentFile().list().length);
		} finally {
			if (made) {
				FileUtils.deleteDirectory(drive);
			}
		}
	}

}
