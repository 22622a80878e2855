package location.provider;

/**
 * A source of platform location fixes, as the GPS status listeners see their owner.
 */
public interface LocationFixSource {
}
