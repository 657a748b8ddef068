package com.bririnor.example;

import java.io.File;
import java.io.IOException;

/**
 * The constructor and every method throw Error at once, so no instance can be created and no
 * search runs.
 */
public class ConstructorMethodCounter {

	public ConstructorMethodCounter() {
		throw new Error("Unresolved compilation problems: \n\tThe import org.apache.commons.io cannot be resolved\n\tFileUtils cannot be resolved\n");
	}

	public static void main(String[] ss) {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void searchDirectory() throws IOException {
		throw new Error("Unresolved compilation problem: \n\tFileUtils cannot be resolved\n");
	}

	private int[] analyseClass(File file) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
