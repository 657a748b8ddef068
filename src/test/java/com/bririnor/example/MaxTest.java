/*
 * Checks that Max.main reads its arguments as pairs and prints the one with the largest modulus:
 * (-6, 0) has modulus 6, which beats 5 for (3, 4).
 */
package com.bririnor.example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaxTest {

	@Test
	public void printsLargestModulus() throws Exception {
		String out = Output.of(() -> Max.main(new String[] { "3", "4", "1", "1", "-6", "0" }));
		assertEquals("(-6.0, 0.0)", out.trim());
	}

}
