/*
 * Checks MyClass on sample inputs. test maps 1 to 12 and -3 to 0. getElementFromArray returns -1
 * for indexes 4 and -1, outside the four-element array, instead of throwing. createIntArray(3, 7)
 * yields three sevens. imply is false only for true followed by false.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyClassTest {

	@Test
	public void exampleSubject() {
		MyClass mc = new MyClass();
		assertEquals(12, mc.test(1));
		assertEquals(0, mc.test(-3));
		int arr[] = new int[] { 2, 3, -1, 0 };
		assertEquals(3, mc.getElementFromArray(arr, 1));
		assertEquals(-1, mc.getElementFromArray(arr, 4));
		assertEquals(-1, mc.getElementFromArray(arr, -1));
		assertArrayEquals(new int[] { 7, 7, 7 }, mc.createIntArray(3, 7));
		assertFalse(MyClass.imply(true, false));
		assertTrue(MyClass.imply(false, false) && MyClass.imply(true, true));
	}

}
