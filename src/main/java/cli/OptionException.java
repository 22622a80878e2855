/*
 * Checked base exception for option errors, built from a message.
 */
package cli;

@SuppressWarnings("serial")
public abstract class OptionException extends Exception {

    public OptionException(String message) {
        super(message);
    }
}
