/*
 * Reads the mobile country code through a telephony wrapper built on the given context. A null or
 * empty code, or any Throwable from the lookup, becomes null with a verbose log line.
 */
package app.location;

import telephony.TelephonyManagerImpl;

import platform.Context2;

import logging.Logger2;

public abstract class CountryCodeUtils {

    public static final Logger2
            logger = new Logger2("WPS.API.RegistrationUtils");

    public static String getCountryCode(Context2 context) {
        Logger2 log = logger;
        try {
            String mcc =
                    new TelephonyManagerImpl(context).getMcc();
            if (mcc == null || mcc.length() == 0) {
                log.verbose(
                        "country code is unavailable");
                return null;
            }
            return mcc;
        } catch (Throwable e) {
            log.verboseThrowable(
                    "failed to retrieve country code", e);
            return null;
        }
    }
}
