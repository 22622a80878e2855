/*
 * Tries to call TelephonyManager's enableLocationUpdates by reflection, but only when the caller
 * or this app holds CONTROL_LOCATION_UPDATES; otherwise it just logs that it is not allowed. Any
 * failure in the reflective call is logged and swallowed, so the method never throws to its
 * caller.
 */
package app.net2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import logging.Logger2;

public abstract class TelephonyUtils {
    public static final Logger2 LOG = new Logger2 ("WPS.SPI.TelephonyUtils");

    public static void enableLocationUpdates (Context context, TelephonyManager manager) {
        if (PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission ("android.permission.CONTROL_LOCATION_UPDATES")) {
            try {
                // getMethod finds only public methods, including inherited ones, on the manager's
                // runtime class.
                Method method = manager.getClass().getMethod ("enableLocationUpdates");

                if (! method.isAccessible ()) {
                    method.setAccessible (true);
                }

                method.invoke (manager);

                LOG.info ("location updates enabled");
            } catch (final InvocationTargetException ite) {
                LOG.error ("couldn't enable location updates", ite.getTargetException ());
            } catch (final Throwable t) {
                LOG.error ("couldn't enable location updates", t);
            }
        } else {
            LOG.info ("not allowed to enable/disable location updates");
        }
    }
}
