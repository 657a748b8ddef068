/*
 * Checks that RemoveJUnitTags strips every method annotation and rewrites the file in place.
 */
package com.bririnor.example;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RemoveJUnitTagsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void removesTagsFromClassFile() throws Exception {
		File file = new File(folder.getRoot(), "Foo.java");
		FileUtils.writeStringToFile(file, "class Foo { @Test(timeout = 3000) void a() {} @Test void b() {} }", "UTF-8");
		// The path is given without .java because the constructor appends it. No '@' afterwards
		// means both the timeout form and the plain @Test form were removed.
		new RemoveJUnitTags(new File(folder.getRoot(), "Foo").getPath()).removeJUnitTag();
		assertEquals(-1, FileUtils.readFileToString(file, "UTF-8").indexOf('@'));
	}

}
