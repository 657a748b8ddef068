/*
 * Runs a call with System.out redirected into a byte buffer and returns what it printed as a
 * string.
 */
package com.bririnor.example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Collects what a call prints on System.out.
 */
class Output {

	interface Call {
		void run() throws Exception;
	}

	static String of(Call call) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			call.run();
		} finally {
			// Restored in finally, so a call that throws still leaves later output going to the
			// original stream.
			System.setOut(old);
		}
		return out.toString();
	}

}
