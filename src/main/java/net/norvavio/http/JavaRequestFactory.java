/*
 * Holds the logger used while RestClient builds the Java HTTP client.
 */
package net.norvavio.http;

import logging.Logger2;

public abstract class JavaRequestFactory {
    public static final Logger2 log = new Logger2("WPS.SPI.JavaRequestFactory");
}
