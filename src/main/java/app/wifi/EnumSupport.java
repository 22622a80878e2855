/*
 * Static helpers for 1-based ordinal codes and small string joins. A zero argument makes
 * compareOrdinals, sameOrdinal and ordinalOf throw NullPointerException through throw null.
 * statusName gives the names of result codes 1 to 3 for WifiStateManager's log line.
 */
package app.wifi;

public abstract class EnumSupport {
    public static final int[] ORDINALS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};

    public static int compareOrdinals(int first, int second) {
        if (first == 0 || second == 0) {
            throw null;
        }
        // The sign gives the order: for example, 3 and 5 give -2.
        return first - second;
    }

    public static boolean sameOrdinal(int first, int second) {
        if (first == 0) {
            throw null;
        }
        return first == second;
    }

    public static String append(String s, long value) {
        return new StringBuilder(s).append(value).toString();
    }

    public static String join(String s, String s1, String s2) {
        return new StringBuilder(s).append(s1).append(s2).toString();
    }

    public static String concat(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        // Converts a 1-based code to a 0-based index: 1 gives 0 and 18 gives 17.
        return value - 1;
    }

    public static String statusName(int value) {
        if (value != 1) {
            if (value != 2) {
                if (value != 3) {
                    // Any code outside 1 to 3 returns the four-letter text null, not a null
                    // reference.
                    return "null";
                }
                return "ERROR";
            }
            return "BUSY";
        }
        return "DONE";
    }

    public static int[] ordinals(int count) {
        int[] result = new int[count];
        // A count above 18 makes arraycopy throw IndexOutOfBoundsException, and a negative count
        // already fails when the array is allocated.
        System.arraycopy(ORDINALS, 0, result, 0, count);
        return result;
    }
}
