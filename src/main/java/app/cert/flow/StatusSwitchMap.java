/*
 * Lookup table from ResultStatus ordinal to a small case number, built once at class
 * initialization: ordinal 0 maps to 1, ordinal 2 to 2, ordinal 1 to 3, and any other ordinal stays
 * 0.
 */
package app.cert.flow;

import app.resource.ResultStatus;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$result$ResultStatus;

    static {
        int[] mapping = new int[ResultStatus.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$result$ResultStatus = mapping;
    }
}
