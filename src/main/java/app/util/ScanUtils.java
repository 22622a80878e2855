package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.location.Position;

/**
 * Helpers of the positioning code: bounds, statistics, distances and bearings, Wi-Fi bands, tile
 * ids, bytes, and lists of scan items (filtered, compared as lists sorted by a comparator).
 */
public final class ScanUtils {

    private ScanUtils() {
    }

    public static final Comparator<Integer> INT_ORDER = Comparator.naturalOrder();

    public static final Comparator<Double> doubleOrder = Comparator.naturalOrder();

    /** The Wi-Fi bands, in GHz, that band weighting scores one by one. */
    public static final float[] bands = {2.4f, 5.0f, 6.0f};

    private static final double EARTH_RADIUS_M = 6371009.0;

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static double clampDouble(double value, double min, double max) {
        return clamp(value, min, max);
    }

    /** Median of the values; the mean of the two middle ones for an even count. */
    public static double median(List<? extends Number> values) {
        if (values.isEmpty()) {
            throw new IllegalArgumentException("no values");
        }
        ArrayList<Double> sorted = new ArrayList<>(values.size());
        for (Number n : values) {
            sorted.add(n.doubleValue());
        }
        Collections.sort(sorted);
        int mid = sorted.size() / 2;
        return sorted.size() % 2 == 1 ? sorted.get(mid) : (sorted.get(mid - 1) + sorted.get(mid)) / 2.0;
    }

    public static double average(Collection<? extends Number> values) {
        if (values.isEmpty()) {
            return 0.0;
        }
        double sum = 0.0;
        for (Number n : values) {
            sum += n.doubleValue();
        }
        return sum / values.size();
    }

    public static double weightedMean(List<? extends Number> values, List<? extends Number> weights) {
        double sum = 0.0;
        double weightSum = 0.0;
        for (int i = 0; i < values.size(); i++) {
            double w = weights.get(i).doubleValue();
            sum += values.get(i).doubleValue() * w;
            weightSum += w;
        }
        return sum / weightSum;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    public static double distance(Position a, Position b) {
        return distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    public static double distanceBetween(Position a, Position b) {
        return distance(a, b);
    }

    /**
     * The timed items (oldest first) whose time lies at most window milliseconds before newest;
     * for example a 5000 ms window with newest at 100000 keeps the items from 95000 on.
     */
    public static ArrayList withinWindow(List items, long window, app.time.ElapsedTime newest) {
        ArrayList kept = new ArrayList();
        for (Object item : items) {
            if (newest.timestamp - ((app.time.Timed) item).rank().timestamp <= window) {
                kept.add(item);
            }
        }
        return kept;
    }

    /** How far, in metres, an access point lies from an observation; lower is closer. */
    public static double score(Position observation, Position accessPoint) {
        return distance(observation, accessPoint);
    }

    /** Id of the Web-Mercator tile holding the point at the zoom level: x in the high half. */
    public static long tileId(double lat, double lon, int level) {
        long n = 1L << level;
        long x = (long) Math.floor((lon + 180.0) / 360.0 * n);
        double r = Math.toRadians(clamp(lat, -85.05112878, 85.05112878));
        long y = (long) Math.floor((1.0 - Math.log(Math.tan(r) + 1.0 / Math.cos(r)) / Math.PI) / 2.0 * n);
        return (clamp(x, 0, n - 1) << 32) | clamp(y, 0, n - 1);
    }

    /** Bits needed to write values 0..n-1 (0 for n of at most 1). */
    public static int bitsFor(int n) {
        return n <= 1 ? 0 : 32 - Integer.numberOfLeadingZeros(n - 1);
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static byte[] toBytes(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Wi-Fi band in GHz of a channel frequency in MHz: 2.4, 5 or 6; 0 when none. */
    public static float bandOf(int frequencyMhz) {
        if (frequencyMhz >= 2400 && frequencyMhz < 2500) {
            return 2.4f;
        }
        if (frequencyMhz >= 4900 && frequencyMhz < 5925) {
            return 5.0f;
        }
        if (frequencyMhz >= 5925 && frequencyMhz <= 7125) {
            return 6.0f;
        }
        return 0.0f;
    }

    public static double frequencyBand(int frequencyMhz) {
        return bandOf(frequencyMhz);
    }

    /** The band an access point's signal model is chosen by. */
    public static float pathLossExponent(int frequencyMhz) {
        return bandOf(frequencyMhz);
    }

    /** Degrees into [0, 360) when absolute, else into (-180, 180]. */
    public static double normalizeBearing(double degrees, boolean absolute) {
        double d = degrees % 360.0;
        if (d < 0) {
            d += 360.0;
        }
        if (!absolute && d > 180.0) {
            d -= 360.0;
        }
        return d;
    }

    public static void normalizeBearings(List<Double> degrees, boolean absolute) {
        for (int i = 0; i < degrees.size(); i++) {
            degrees.set(i, normalizeBearing(degrees.get(i), absolute));
        }
    }

    /** Circular variance -2 ln R of angles in radians (0 when all agree). */
    public static double angularSpread(List<Double> radians) {
        double s = 0.0;
        double c = 0.0;
        for (double a : radians) {
            s += Math.sin(a);
            c += Math.cos(a);
        }
        double r = Math.sqrt(s * s + c * c) / radians.size();
        return r <= 0.0 ? Double.POSITIVE_INFINITY : -2.0 * Math.log(r);
    }

    public static <T> T first(List<T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static <T> T firstOf(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T last(List<T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object findFirst(Iterable items, ItemFilter filter) {
        for (Object item : items) {
            if (filter.matches(item)) {
                return item;
            }
        }
        return null;
    }

    public static Object find(Iterable items, ItemFilter filter) {
        return findFirst(items, filter);
    }

    /** The greatest item under the comparator; the first of equals. */
    @SuppressWarnings("unchecked")
    public static <T> T findBest(List<T> items, Comparator comparator) {
        T best = null;
        for (T item : items) {
            if (best == null || comparator.compare(item, best) > 0) {
                best = item;
            }
        }
        return best;
    }

    public static ArrayList toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public static ArrayList filter(Iterable items) {
        return toList(items);
    }

    public static ArrayList filterList(Iterable items) {
        return toList(items);
    }

    public static ArrayList collectMatches(Iterable items) {
        return toList(items);
    }

    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }

    public static List listOfNotNull(Object item) {
        return item == null ? Collections.emptyList() : Collections.singletonList(item);
    }

    public static List singletonOrEmpty(Object item) {
        return listOfNotNull(item);
    }

    /** Sorts the list and drops each item equal to the one before it. */
    @SuppressWarnings("unchecked")
    public static void dedupeSorted(List list, Comparator comparator) {
        Collections.sort(list, comparator);
        Iterator it = list.iterator();
        Object previous = null;
        boolean first = true;
        while (it.hasNext()) {
            Object item = it.next();
            if (!first && comparator.compare(previous, item) == 0) {
                it.remove();
            } else {
                previous = item;
                first = false;
            }
        }
    }

    /** Items found in both lists, both sorted by the comparator. */
    @SuppressWarnings("unchecked")
    public static int countCommon(List a, List b, Comparator comparator) {
        int i = 0;
        int j = 0;
        int count = 0;
        while (i < a.size() && j < b.size()) {
            int c = comparator.compare(a.get(i), b.get(j));
            if (c == 0) {
                count++;
                i++;
                j++;
            } else if (c < 0) {
                i++;
            } else {
                j++;
            }
        }
        return count;
    }

    /** Same size and pairwise equal under the comparator. */
    @SuppressWarnings("unchecked")
    public static boolean equalLists(List a, List b, Comparator comparator) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (comparator.compare(a.get(i), b.get(i)) != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean similarLists(List a, List b, Comparator comparator) {
        return equalLists(a, b, comparator);
    }

    public static boolean sameContents(List a, List b, Comparator comparator) {
        return equalLists(a, b, comparator);
    }

    /** Share of the first list's items also found in the second (0 for an empty first list). */
    public static float overlapRatio(List a, List b, Comparator comparator) {
        return a.isEmpty() ? 0.0f : (float) countCommon(a, b, comparator) / a.size();
    }

    public static float matchRatio(List a, List b, Comparator comparator) {
        return overlapRatio(a, b, comparator);
    }

    private static boolean hasMatch(Object item, List others, Comparator matcher) {
        if (others != null) {
            for (Object other : others) {
                if (matcher.compare(item, other) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Hands to the collector each item of items that matches one of others. */
    public static void collectPairs(List items, List others, java.util.function.Consumer collector, Comparator matcher) {
        if (items != null) {
            for (Object item : items) {
                if (hasMatch(item, others, matcher)) {
                    collector.accept(item);
                }
            }
        }
    }

    /** Adds to counter.matchCount each item of items that matches one of others. */
    public static void countMatches(List items, List others, StackTraceSampler counter, Comparator matcher) {
        if (items != null) {
            for (Object item : items) {
                if (hasMatch(item, others, matcher)) {
                    counter.matchCount++;
                }
            }
        }
    }

    /** Adds to counter.count each item of items that matches none of others. */
    public static void countUnmatched(List items, List others, StackTraceSampler counter, Comparator matcher) {
        if (items != null) {
            for (Object item : items) {
                if (!hasMatch(item, others, matcher)) {
                    counter.count++;
                }
            }
        }
    }

    /**
     * The items grouped under their rank time (each item is an app.time.Ranked; its rank() is read
     * reflectively so that this class does not depend on that interface), in ElapsedTime's order.
     */
    public static java.util.TreeMap groupByTime(List items) {
        java.util.TreeMap byTime = new java.util.TreeMap();
        for (Object item : items) {
            Object time;
            try {
                time = item.getClass().getMethod("rank").invoke(item);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("not ranked in time: " + item, e);
            }
            List group = (List) byTime.get(time);
            if (group == null) {
                group = new ArrayList();
                byTime.put(time, group);
            }
            group.add(item);
        }
        return byTime;
    }
}
