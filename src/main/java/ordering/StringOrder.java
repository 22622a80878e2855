package ordering;

/** Orders strings by their characters (String.compareTo); null sorts first. */
public final class StringOrder {
    private StringOrder() {
    }

    public static int compareStrings(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }
}
