package app.wifi;



/**
 * Runnable that picks its work by kind. Kind 0 is the delayed WifiStateManager update posted by
 * updateState.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public PostedTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Runs under the manager's lock because updateState is not synchronized itself.
                // pendingUpdates is lowered first so updateState can post the next retry.
                synchronized ((WifiStateManager) target) {
                    WifiStateManager manager = (WifiStateManager) target;
                    manager.pendingUpdates--;
                    // flag carries whether the last result was BUSY. A busy state keeps being
                    // retried every second, while an ERROR gets only one more attempt, which does
                    // not retry.
                    manager.updateState(flag);
                    return;
                }
            case 1:
                // Play measurement's own runnable (PostedTaskLibraryKinds) does nothing here.
                return;
            case 2:
                // Play measurement's own runnable (PostedTaskLibraryKinds) does nothing here.
                return;
            // Every kind other than 0, 1 and 2 lands here.
            default:
                // Play measurement's own runnable (PostedTaskLibraryKinds) does nothing here.
                return;
        }
    }
}
