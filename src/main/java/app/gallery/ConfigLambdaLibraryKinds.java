package app.gallery;

import app.config.ConfigDevice;

import app.levels.Level;

import app.routes.RouteSetup;

/**
 * ConfigLambda's kind 1 (a RouteSetup built from a device's level), as R8 merged it into the
 * group. It names classes nobody has (app.config.ConfigDevice, app.levels.Level, app.routes.RouteSetup)
 * and nothing constructs that kind; no screen needs it. Kept here as it stood; this file is not built.
 */
public final class ConfigLambdaLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class ConfigLambda {
    public boolean value;
    public int kind;
    public Object target;

    ConfigLambda(ConfigDevice device) {
        this.kind = 1;
        this.target = device;
        // The device constructor always passes true on to RouteSetup.
        this.value = true;
    }

    Object kindOne() {
        boolean z = this.value;
        Object obj = this.target;
                return new RouteSetup((Level) obj, z);
    }
    }
}
