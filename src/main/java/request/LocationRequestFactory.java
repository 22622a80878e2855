package request;

import logging.Logger;

/**
 * Finds the platform's LocationRequest class, through which location updates can be requested
 * with a request object; a device without it throws ClassNotFoundException.
 */
public final class LocationRequestFactory {
    public final Logger logger;
    public final Object requestClass;

    public LocationRequestFactory(Logger logger) throws ClassNotFoundException {
        this.logger = logger;
        this.requestClass = Class.forName("android.location.LocationRequest");
        logger.log(2, "location request class found");
    }
}
