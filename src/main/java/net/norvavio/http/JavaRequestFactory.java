package net.norvavio.http;

import logging.Logger;

/**
 * Holds only the logger used while building Java HTTP clients.
 */
public abstract class JavaRequestFactory {
    public static final Logger log = new Logger("WPS.SPI.JavaRequestFactory");
}
