/*
 * Checked exception type that carries only a text message.
 */
package app.galois;

public final class ReedSolomonException extends Exception {

  public ReedSolomonException(String message) {
    super(message);
  }

}
