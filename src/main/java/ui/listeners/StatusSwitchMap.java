/*
 * Maps each Status ordinal to a case number for switch statements: COMPLETED maps to 1, FAILED to
 * 2, and every other status to 0.
 */
package ui.listeners;

import br.com.fenvedor.magictool.data.entity.request.Status;

// Ordinal lookup table for switches over Status
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$br$com$vivo$magictool$data$entity$request$Status;

    static {
        int[] iArr = new int[Status.values().length];
        try {
            iArr[Status.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Status.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$br$com$vivo$magictool$data$entity$request$Status = iArr;
    }
}
