/*
 * Immutable BaseValue that wraps a single int fixed at construction.
 */
package app.model.value;

public final class IntValue extends BaseValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
