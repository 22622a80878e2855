package app.cisco.terminal;

import status.StatusValue;

/**
 * Switch lookup table with one slot per StatusValue constant, where unlisted slots stay 0. Each
 * entry has its own try, so a NoSuchFieldError drops only that entry.
 */
public abstract class StatusSwitchMap {

    public static final int[] $SwitchMap$status$StatusValue;

    static {
        int[] map = new int[StatusValue.values().length];
        try {
            StatusValue value = StatusValue.SUCCESS;
            map[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            StatusValue value = StatusValue.SUCCESS;
            map[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            StatusValue value = StatusValue.SUCCESS;
            map[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$status$StatusValue = map;
    }
}
