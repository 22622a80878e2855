package app.cisco.terminal;

import app.resource.ResultStatus;

/**
 * Switch lookup table with one slot per ResultStatus constant, where unlisted slots stay 0. Each
 * entry has its own try, so a NoSuchFieldError drops only that entry.
 */
public abstract class StatusSwitchMap {

    public static final int[] $SwitchMap$status$ResultStatus;

    static {
        int[] map = new int[ResultStatus.values().length];
        try {
            ResultStatus value = ResultStatus.SUCCESS;
            map[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ResultStatus value = ResultStatus.SUCCESS;
            map[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ResultStatus value = ResultStatus.SUCCESS;
            map[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$status$ResultStatus = map;
    }

    /** The same table under the name the terminal screens read it by. */
    public static final int[] $EnumSwitchMapping$0 = $SwitchMap$status$ResultStatus;
}
