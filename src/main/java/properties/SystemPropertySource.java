package properties;

import android.content.Context;
import android.os.SystemProperties;

import config.PropertySource;

/** Tunable values from the device's system properties; an empty property counts as absent. */
public final class SystemPropertySource implements PropertySource {
    public Context context;

    @Override
    public String get(String name) {
        String value = SystemProperties.get(name, "");
        return value.isEmpty() ? null : value;
    }
}
