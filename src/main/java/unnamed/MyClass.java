/*
 * Holds small integer and array helpers; main looks up one element of a four-element array, and
 * the lookup prints its result and asserts its contract through the implication helper.
 */
package unnamed;

public class MyClass {
    
    public int test(int k) {
        int a = k;
        int b = a + 2;
        // For example, k=1 gives b=3 and returns 12, while k=-3 gives b=-1 and returns 0.
        if (b > 0) {
            b = b*4;
        } else {
            b = b+1;
        }
        
        return b;
    }
    
    /**
     * Be care that *arr* could be null!!!
     * Returns the element at the given index, or -1 when the index is out of range.
     */
    public int getElementFromArray(int arr[], int index) {
        int result;
        
        // A stored -1 and an out-of-range index return the same value.
        if (index >= 0 && index <= arr.length - 1) {
            result = arr[index];
        } else {
            result = -1;
        }
        assert imply(index < 0 || index > arr.length - 1, result == -1);
        System.out.println(result);
        return result;
    }
    
    public int[] createIntArray(int length, int value) {
        int array[] = new int[length];
        
        for (int i = 0; i < length; i++) {
            array[i] = value;
        }
        
        // With assertions enabled, a zero length fails here.
        assert array.length != 0;
        return array;
    }
    
    public static boolean imply(boolean cond1, boolean cond2) {
        // Returns false only when cond1 holds and cond2 does not.
        if (cond1 == true && cond2 == false) {
            return false;
        } else {
            return true;
        }
    }
    
    public static void main(String[] arg) {
        MyClass mc = new MyClass();
        int tmp[] = new int[]{2, 3, -1, 0};
        // Index 2 holds -1.
        mc.getElementFromArray(tmp, 2);
    }
    
}
