/*
 * Holds one shared Logger2, created once when the class loads.
 */
package app.scheduler2;

import logging.Logger2;

public abstract class NetworkSchedulerHolder {

    public static final Logger2 networkSchedulerFactory = new Logger2("WPS.SPI.NetworkSchedulerFactory");
}
