/*
 * Holds one shared HttpClient in a static field for global lookup.
 */
package app.locator;

import app.net2.HttpClient;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static HttpClient service;
}
