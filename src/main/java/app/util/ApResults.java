package app.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Access points of a positioning-file lookup. Built without arguments it holds what is still
 * searched for: each MAC maps to its AP types, each with the newest blacklist generation it was
 * missed at (-1: never). Built with a kind (1), it holds what was found, grouped by the file it was
 * found in: each file maps to the list of its points.
 */
public final class ApResults extends LinkedHashMap {
    public final int kind;

    public ApResults() {
        this.kind = 0;
    }

    public ApResults(int kind) {
        this.kind = kind;
    }

    /** Files a point found in a file under that file (the type is kept by the point itself). */
    @SuppressWarnings("unchecked")
    public void add(Object apType, Object file, Object point) {
        ArrayList points = (ArrayList) get(file);
        if (points == null) {
            points = new ArrayList();
            put(file, points);
        }
        points.add(point);
    }

    /** The MAC and type pairs still searched for whose type is one of apTypes. */
    public int countRemaining(Set apTypes) {
        int remaining = 0;
        for (Object value : values()) {
            for (Object type : ((Map) value).keySet()) {
                if (apTypes.contains(type)) {
                    remaining++;
                }
            }
        }
        return remaining;
    }
}
