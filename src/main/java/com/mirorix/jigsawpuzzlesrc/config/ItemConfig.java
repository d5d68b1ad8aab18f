/*
 * Looks up item rows by index in a fixed table whose column 1 holds the price, so getItemPrice(2)
 * returns 80.
 */
package com.mirorix.jigsawpuzzlesrc.config;

public class ItemConfig {
    public static final int ITEM_LIMIT_A = 5;
    public static final int ITEM_LIMIT_B = 10;

    private static int[][] ITEM_TABLE = {
            {0, 0, 0},
            {1, 30, 1},
            {2, 80, 2},
            {3, 15, 3},
            {4, 90, 4}
    };

    public static int getItemPrice(int index) {
        return getItemEntry(index)[1];
    }

    /**
     * An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public static int[] getItemEntry(int index) {
        return ITEM_TABLE[index];
    }

    public static int getDefaultPrice() {
        return 30;
    }
}
