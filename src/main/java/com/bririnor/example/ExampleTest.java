/*
 * Declares 27 JUnit 4 tests, test0 to test26, and a getMap accessor, and each of these methods
 * throws java.lang.Error as its first statement. A run therefore reports all 27 tests as not
 * passing, and no assertion or other code is reached. The methods share no fields or state, so
 * their results do not depend on the order JUnit chooses.
 */
package com.bririnor.example;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * JUnit 4 creates a fresh ExampleTest for each test method, and the class has no fields, setup or
 * teardown, so no test can affect another.
 */
public class ExampleTest {

public HashMap<Integer, LinkedHashMap<String, HashMap<String, Object>>> getMap() {
// Each \n\t pair in the message starts a new indented line when the stack trace is printed.
throw new Error("Unresolved compilation problem: \n\tinstrMap cannot be resolved or is not a field\n");
}

/**
 * With a timeout, JUnit 4 runs the body on a separate thread and fails it after 3000 ms; this body
 * throws at once, so the limit is never reached.
 */
@Test(timeout = 3000)
public void test0() throws Throwable {
// This message has two entries, one more than getMap's, and each entry opens with \n\t.
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test1() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test2() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test3() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test4() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test5() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test6() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test7() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test8() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test9() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test10() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test11() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test12() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test13() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test14() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test15() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test16() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test17() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test18() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test19() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test20() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test21() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test22() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test23() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test24() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test25() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

@Test(timeout = 3000)
public void test26() throws Throwable {
throw new Error("Unresolved compilation problems: \n\tinstrMap cannot be resolved or is not a field\n\tThe method test(int, int) in the type BranchExample is not applicable for the arguments (int)\n");
}

}
