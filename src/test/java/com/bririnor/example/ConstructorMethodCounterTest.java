/*
 * Checks that ConstructorMethodCounter.main, given a root folder, also descends into subfolders
 * and counts only .java files. The expected totals come from A.java with one constructor and two
 * methods, plus one method from sub/B.java. notes.txt holds Java code but is ignored, which gives
 * totals of 1 and 3.
 */
package com.bririnor.example;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConstructorMethodCounterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void countsJavaFilesInSubFolders() throws Exception {
		File root = folder.getRoot();
		FileUtils.writeStringToFile(new File(root, "A.java"), "class A { A() {} void a() {} int b() { return 1; } }", "UTF-8");
		FileUtils.writeStringToFile(new File(root, "sub/B.java"), "class B { void c() {} }", "UTF-8");
		FileUtils.writeStringToFile(new File(root, "notes.txt"), "class C { C() {} void d() {} }", "UTF-8");
		String out = Output.of(() -> ConstructorMethodCounter.main(new String[] { root.getPath() }));
		assertTrue(out, out.contains("A.java constructors: 1 methods: 2\n"));
		assertTrue(out, out.contains("total constructors: 1\ntotal methods: 3\n"));
	}

}
