/*
 * Declares 19 JUnit 4 tests, test1 to test19, and a getMap accessor, and each throws
 * java.lang.Error with a fixed message as its first statement. A run therefore reports all 19
 * tests as not passing without reaching any assertion. Unlike ExampleTest, these tests carry no
 * timeout and no throws clause.
 */
package com.bririnor.example;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * JUnit 4 creates a new instance for each test method, and the class keeps no state, so test order
 * has no effect.
 */
public class OraclePlacementTest {

/**
 * Without a timeout, JUnit runs the body on the calling thread with no time limit; the immediate
 * throw ends it anyway.
 */
@Test
public void test1() {
// The message differs from ExampleTest's only in the class name it contains, and each \n\t starts
// an entry on its own indented line.
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test2() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test3() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test4() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test5() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test6() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test7() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test8() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test9() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test10() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test11() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test12() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test13() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test14() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test15() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test16() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test17() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test18() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

@Test
public void test19() {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type OraclePlacementExample is not applicable for the arguments (int)\n");
}

/**
 * Same nested map return type as ExampleTest.getMap, and it throws the Error instead of returning,
 * so a caller never gets a map.
 */
public HashMap<Integer, LinkedHashMap<String, HashMap<String, Object>>> getMap() {
// Single-entry message, so the printed text has just one indented line after the first.
throw new Error("Unresolved compilation problem: \n\tinstrMap cannot be resolved or is not a field\n");
}
}
