/*
 * Contract mapping one object argument to one object result.
 */
package app.functional;

public interface Function {
    Object apply(Object arg);
}
