/*
 * Common contract for provider settings: report whether a named provider is enabled, start any
 * watching, and tell whether it is active.
 */
package location.provider;

import app.util.CellAdapterBase;

public abstract class ProviderSettings extends CellAdapterBase {
    public abstract boolean isProviderEnabled(String name);

    public abstract void start();

    public abstract boolean isActive();
}
