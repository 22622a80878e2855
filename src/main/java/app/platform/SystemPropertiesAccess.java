/*
 * Looks up the hidden android.os.SystemProperties class by reflection once, at class load, and
 * caches its get(String) method and its PROP_NAME_MAX value.
 */
package app.platform;

import java.lang.reflect.Method;

public abstract class SystemPropertiesAccess {

    /* Reflection caches */
    public static final Method getPropertyMethod;
    public static final Integer propNameMaxValue;

    static {
        Method getProp = null;
        Integer propNameMax = null;

        // Any failure is swallowed, so either or both cached fields can be left null and callers
        // must check them before use.
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties");

            propNameMax = spClass.getField("PROP_NAME_MAX").getInt(null);

            getProp = spClass.getMethod("get", String.class);

            spClass.getMethod("getInt", String.class, Integer.class);
        } catch (Throwable ignored) {
        }

        getPropertyMethod = getProp;
        propNameMaxValue = propNameMax;
    }
}
