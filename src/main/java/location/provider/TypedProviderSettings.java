/*
 * Fixed settings chosen by a type code: type 0 reports only "GPS" as enabled, and any other type
 * reports every name as enabled. start() does nothing and isActive() is always false.
 */
package location.provider;

public final class TypedProviderSettings extends ProviderSettings {
    public int type;

    public TypedProviderSettings(int type) {
        this.type = type;
    }

    // any type other than 1 is treated as 0
    public TypedProviderSettings(int type, int unused) {
        this(type != 1 ? 0 : 1);
    }

    @Override
    public final boolean isProviderEnabled(String name) {
        // The one-argument constructor stores any value, so, for example, type 5 falls to the
        // default branch and enables every name.
        switch(type) {
            case 0:
                return "GPS".equals(name);
            default:
                return true;
        }
    }

    @Override
    public final void start() {
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
