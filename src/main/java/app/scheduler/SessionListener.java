package app.scheduler;

/**
 * The listener which receives onNetworkStart and onNetworkStop notifications
 */
public interface SessionListener extends NetworkListener {}
