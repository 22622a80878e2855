/*
 * Checked option error that carries only a message.
 */
package cli;

@SuppressWarnings("serial")
public final class InvalidOptionException extends OptionException {

    public InvalidOptionException(String message) {
        super(message);
    }
}
