/*
 * Checks two TestCaseCoverage operations, using one temporary folder for every directory argument.
 * updateRandoopFile must drop all annotations, including stacked ones such as @Test with
 * @Deprecated. It must replace <CLASS> with Foo and <CLASSTest000> with the test file's name, and
 * leave source that still parses.
 */
package com.bririnor.example;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.javaparser.StaticJavaParser;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TestCaseCoverageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Builds a fresh instance on each call, with the temporary root in every path slot, "com/x" as
	 * the fifth argument and Foo as the name that fills <CLASS>.
	 */
	private TestCaseCoverage coverage() {
		String root = folder.getRoot().getPath();
		return new TestCaseCoverage(root, root, root, root, "com/x", root, "Foo");
	}

	@Test
	public void updateRandoopFileRemovesTagsAndFillsPlaceholders() throws Exception {
		File file = new File(folder.getRoot(), "FooTest_0.java");
		FileUtils.writeStringToFile(file, "import org.junit.Test;\n"
				+ "public class FooTest_0 {\n"
				+ "@Test(timeout = 3000)\npublic void test0() { String c = \"<CLASS>\"; }\n"
				+ "@Test\n@Deprecated\npublic void test1() { String t = \"<CLASSTest000>\"; }\n"
				+ "}\n", "UTF-8");
		coverage().updateRandoopFile("FooTest_0");
		String content = FileUtils.readFileToString(file, "UTF-8");
		assertFalse(content, content.contains("@"));
		assertTrue(content, content.contains("\"Foo\"") && content.contains("\"FooTest_0\""));
		// Throws if the rewritten file is no longer valid Java, so this line acts as an assertion.
		StaticJavaParser.parse(content);
	}

	@Test
	public void minimizedTestSuiteIsEmptyWithoutCmd() throws Exception {
		String out = Output.of(() -> coverage().getMinimizedTestSuite());
		assertTrue(out, out.contains("Minimized Test Suite Size: 0\nMinimized Test Suite: []\n"));
	}

}
