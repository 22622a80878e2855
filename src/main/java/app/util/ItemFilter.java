package app.util;

/** A test on one item: filters of cells, access points and scan results. */
public interface ItemFilter {

    boolean matches(Object item);
}
