package com.bririnor.example;

/**
 * The constructor and main both throw Error immediately, so running main prints nothing and ends
 * with that Error.
 */
public class Max {

	public Max() {
		throw new Error("Unresolved compilation problems: \n\tThe import org.apache.commons.math3 cannot be resolved\n\tThe import org.apache.commons.math3 cannot be resolved\n\tThe import org.apache.commons.math3 cannot be resolved\n\tComplex cannot be resolved to a type\n\tComplex cannot be resolved to a type\n");
	}

	public static void main(String[] ss) {
		throw new Error("Unresolved compilation problems: \n\tComplex cannot be resolved to a type\n\tComplex cannot be resolved to a type\n");
	}

}
