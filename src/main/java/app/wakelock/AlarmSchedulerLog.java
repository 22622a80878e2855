package app.wakelock;

import logging.Logger;

public abstract class AlarmSchedulerLog {
    /**
     * Shared by the static factory, which has no instance logger.
     */
    public static final Logger log = new Logger("WPS.SPI.AlarmSchedulerFactory");
}
