package app.wifi;

/**
 * Shared helpers: string joining, and the int codes (1..n) that stand for enum values in the
 * positioning code.
 */
public final class WifiUtils {

    private WifiUtils() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatTwo(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatLong(String s, long n) {
        return s + n;
    }

    /** The codes 1..n of an n-valued enum. */
    public static int[] copyCodes(int n) {
        int[] codes = new int[n];
        for (int i = 0; i < n; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** The ordinal of a code; 0 is no value. */
    public static int decrementChecked(int code) {
        if (code == 0) {
            throw null;
        }
        return code - 1;
    }

    public static boolean equalsChecked(int a, int b) {
        if (a == 0) {
            throw null;
        }
        return a == b;
    }
}
