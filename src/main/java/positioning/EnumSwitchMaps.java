package positioning;

/**
 * Ordinal-to-case tables for switch statements over {@link ApType} and
 * {@link MatchKind}.
 */
public abstract class EnumSwitchMaps {

    // Keyed by ApType ordinal, values are the 1-based case ids.
    public static final int[] $SwitchMap$positioning$ApType = new int[ApType.values().length];
    // Keyed by LookupType ordinal, values are the 1-based case ids.
    public static final int[] $SwitchMap$positioning$LookupType;

    static {
        try {
            $SwitchMap$positioning$ApType[ApType.AP.ordinal()] = 1;
        } catch (NoSuchFieldError e) { /* ignore */ }
        try {
            $SwitchMap$positioning$ApType[ApType.USER_AP.ordinal()] = 2;
        } catch (NoSuchFieldError e) { /* ignore */ }
        $SwitchMap$positioning$LookupType = new int[MatchKind.values().length];
        try {
            $SwitchMap$positioning$LookupType[0] = 1;
        } catch (NoSuchFieldError e) { /* ignore */ }
        try {
            $SwitchMap$positioning$LookupType[1] = 2;
        } catch (NoSuchFieldError e) { /* ignore */ }
        try {
            $SwitchMap$positioning$LookupType[2] = 3;
        } catch (NoSuchFieldError e) { /* ignore */ }
    }
}
