/*
 * Holds the one logger that AlarmScheduler.create uses to report its chosen scheduler.
 */
package app.wakelock;

import logging.Logger2;

public abstract class AlarmSchedulerLog {
    public static final Logger2 log = new Logger2("WPS.SPI.AlarmSchedulerFactory");
}
