package positioning;

/**
 * A collection that reports its size.
 */
public interface Sized {
    /**
     * @return number of elements
     */
    int size();
}
