/*
 * Unchecked exception thrown when telephony is missing or a cell update fails.
 */
package app.cell;

public final class CellException extends RuntimeException {
   public CellException(String msg) {
      super(msg);
   }

   public CellException(String msg, Throwable cause) {
      super(msg, cause);
   }
}
