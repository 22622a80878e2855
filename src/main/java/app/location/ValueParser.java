/*
 * Turns a found configuration string into its typed value; TunableStore.resolve treats
 * NumberFormatException as unparseable.
 */
package app.location;

public interface ValueParser {
    Object parse(String value);
}
