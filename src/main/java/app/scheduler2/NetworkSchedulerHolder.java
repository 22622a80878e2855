package app.scheduler2;

import logging.Logger;

/**
 * Shared logger; the tag string is passed to Logger unchanged.
 */
public abstract class NetworkSchedulerHolder {

    public static final Logger networkSchedulerFactory = new Logger("WPS.SPI.NetworkSchedulerFactory");
}
