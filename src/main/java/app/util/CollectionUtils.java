package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Small collection helpers of the Wi-Fi RTT positioning. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The median of the values; for an even count, the mean of the two middle ones. */
    public static double median(Collection<Double> values) {
        List<Double> sorted = new ArrayList<>(values);
        if (sorted.isEmpty()) {
            throw new IllegalArgumentException("median of no values");
        }
        Collections.sort(sorted);
        int middle = sorted.size() / 2;
        return sorted.size() % 2 == 1
            ? sorted.get(middle)
            : (sorted.get(middle - 1) + sorted.get(middle)) / 2.0;
    }

    /** The elements of first that every other set holds too, in first's order. */
    @SafeVarargs
    public static <T> Set<T> intersect(Set<T> first, Set<T>... others) {
        Set<T> result = new LinkedHashSet<>(first);
        for (Set<T> other : others) {
            result.retainAll(other);
        }
        return result;
    }
}
