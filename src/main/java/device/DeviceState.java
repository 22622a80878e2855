package device;

/**
 * The user's motion as the positioning code knows it: 1 stationary, 2 moving, 3 not known. It
 * starts unknown.
 */
public final class DeviceState {
    public final int mode;
    public volatile int activity = 3;

    public DeviceState(int mode) {
        this.mode = mode;
    }

    public boolean isActivityKnown() {
        return activity != 3;
    }

    public boolean isStationary() {
        return activity == 1;
    }

    public boolean isStill() {
        return activity == 1;
    }

    public boolean isMoving() {
        return activity == 2;
    }
}
