/*
 * A lookup table that turns each ValidationStatus ordinal into a case number, FAILED 1 up to
 * PASSED 5, for switch statements over the enum.
 */
package app.certification;

import validation.ValidationStatus;

public abstract class StatusWhenMappings {
    public static final int[] $SwitchMap$validation$ValidationStatus;

    static {
        int[] iArr = new int[ValidationStatus.values().length];
        // A constant missing from the runtime enum throws NoSuchFieldError and is skipped, so its
        // slot stays 0.
        try {
            iArr[ValidationStatus.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ValidationStatus.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ValidationStatus.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ValidationStatus.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ValidationStatus.PASSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$validation$ValidationStatus = iArr;
    }
}
