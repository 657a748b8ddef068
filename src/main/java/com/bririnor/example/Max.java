package com.bririnor.example;

import org.apache.commons.math3.complex.Complex;

/**
 * Prints the complex number, given as pairs (real, imaginary), with the largest modulus.
 */
public class Max {

	public Max() {
	}

	public static void main(String[] args) {
		Complex max = null;
		for (int i = 0; i + 1 < args.length; i += 2) {
			Complex c = new Complex(Double.parseDouble(args[i]), Double.parseDouble(args[i + 1]));
			if (max == null || c.abs() > max.abs()) {
				max = c;
			}
		}
		System.out.println(max);
	}

}
