package errors;

/**
 * Thrown when the positioning service may not be used in the device's current region.
 */
public class RestrictedRegionException extends java.io.IOException {
    public RestrictedRegionException(String message) {
        super(message);
    }
}
