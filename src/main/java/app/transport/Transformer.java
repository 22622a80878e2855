/*
 * A single-method contract that maps one object to another object.
 */
package app.transport;

public interface Transformer {
    Object apply(Object obj);
}
