package app.wifi;

/**
 * The switch map of RangingMode: each mode's ordinal gives its case number (DEFAULT 1, TWO_SIDED 2,
 * ONE_SIDED 3), as the ranging task switches on them.
 */
public abstract class RangingModeMap {
    public static final int[] $SwitchMap$app$wifi$RangingMode = {1, 2, 3};
}
