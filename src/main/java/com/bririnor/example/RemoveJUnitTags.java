package com.bririnor.example;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.CompilationUnit;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Removes the JUnit tags from the methods of the source file className + ".java" and writes it
 * back.
 */
public class RemoveJUnitTags {

	private String className;

	public RemoveJUnitTags(String className) {
		this.className = className;
	}

	public void removeJUnitTag() throws IOException {
		File file = new File(className + ".java");
		CompilationUnit compilationUnit = StaticJavaParser.parse(file);

		new MethodVisitor().visit(compilationUnit, null);

		FileUtils.writeStringToFile(file, compilationUnit.toString(), "UTF-8");
	}

}
