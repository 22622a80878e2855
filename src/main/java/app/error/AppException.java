/*
 * An abstract checked exception base that adds nothing to Exception.
 */
package app.error;

public abstract class AppException extends Exception {
}
