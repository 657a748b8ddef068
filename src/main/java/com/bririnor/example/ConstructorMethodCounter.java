/*
 * main stores args[0] as the folder, then searchDirectory lists its .java files recursively with
 * Commons IO and adds up the pair that analyseClass returns for each file, printing counts per
 * file and in total.
 */
package com.bririnor.example;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Counts the constructors and methods of every .java file under a folder and its sub-folders.
 */
public class ConstructorMethodCounter {

	private File folder;

	public ConstructorMethodCounter() {
	}

	public static void main(String[] args) {
		ConstructorMethodCounter counter = new ConstructorMethodCounter();
		// With no program argument, args[0] throws ArrayIndexOutOfBoundsException.
		counter.folder = new File(args[0]);
		try {
			counter.searchDirectory();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void searchDirectory() throws IOException {
		int constructors = 0;
		int methods = 0;
		for (File file : FileUtils.listFiles(folder, new String[] { "java" }, true)) {
			int[] counts = analyseClass(file);
			System.out.println(file.getName() + " constructors: " + counts[0] + " methods: " + counts[1]);
			constructors += counts[0];
			methods += counts[1];
		}
		System.out.println("total constructors: " + constructors);
		System.out.println("total methods: " + methods);
	}

	private int[] analyseClass(File file) {
		try {
			// findAll searches the whole parsed tree, so nested and anonymous classes add their
			// constructors and methods too; index 0 holds constructors and index 1 holds methods.
			CompilationUnit compilationUnit = StaticJavaParser.parse(file);
			return new int[] { compilationUnit.findAll(ConstructorDeclaration.class).size(),
					compilationUnit.findAll(MethodDeclaration.class).size() };
		} catch (IOException e) {
			e.printStackTrace();
			// A file that cannot be read adds zero to both totals.
			return new int[] { 0, 0 };
		}
	}

}
