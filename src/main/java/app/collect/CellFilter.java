package app.collect;

import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.util.ItemFilter;

import platform.Context2;

/**
 * Small holder with several uses, each set up by its own constructor:
 * the package name and resources of the app (tunables read from string resources),
 * the colour stops of a gradient, a filter that matches items equal to a target under a
 * comparator, and a filter (kind 2) that narrows a source by a predicate: iterating it gives the
 * source's items that pass, and matching asks both the source (when it is a filter itself) and
 * the predicate.
 */
public final class CellFilter implements ItemFilter, Iterable {

    public final Object first;

    public final Object second;

    public final int[] colors;

    public final float[] positions;

    public final Comparator comparator;

    public final int kind;

    public final Object target;

    /** Package name (first) and resources (second) of the app. */
    public CellFilter(Context2 context2) {
        Context context = context2.context;
        this.first = context.getPackageName();
        this.second = context.getResources();
        this.colors = null;
        this.positions = null;
        this.comparator = null;
        this.kind = 0;
        this.target = null;
    }

    /** Gradient stops from the items' colours and offsets. */
    public CellFilter(List<Integer> colorList, List<Float> offsetList) {
        int size = colorList.size();
        int[] c = new int[size];
        float[] p = new float[size];
        for (int i = 0; i < size; i++) {
            c[i] = colorList.get(i);
            p[i] = offsetList.get(i);
        }
        this.colors = c;
        this.positions = p;
        this.first = null;
        this.second = null;
        this.comparator = null;
        this.kind = 0;
        this.target = null;
    }

    public CellFilter(int startColor, int endColor) {
        this(new int[] {startColor, endColor}, new float[] {0.0f, 1.0f});
    }

    public CellFilter(int startColor, int centerColor, int endColor) {
        this(new int[] {startColor, centerColor, endColor}, new float[] {0.0f, 0.5f, 1.0f});
    }

    private CellFilter(int[] colors, float[] positions) {
        this.colors = colors;
        this.positions = positions;
        this.first = null;
        this.second = null;
        this.comparator = null;
        this.kind = 0;
        this.target = null;
    }

    /** A filter: kind 1 matches the items that the comparator finds equal to target. */
    public CellFilter(Comparator comparator, int kind, Object target) {
        this.comparator = comparator;
        this.kind = kind;
        this.target = target;
        this.first = null;
        this.second = null;
        this.colors = null;
        this.positions = null;
    }

    /** Kind 2: source (an Iterable or a ItemFilter) narrowed by predicate. */
    public CellFilter(Object source, ItemFilter predicate) {
        this.comparator = null;
        this.kind = 2;
        this.target = source;
        this.first = predicate;
        this.second = null;
        this.colors = null;
        this.positions = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean matches(Object item) {
        if (kind == 1) {
            return comparator.compare(target, item) == 0;
        }
        if (kind == 2) {
            return (!(target instanceof ItemFilter) || ((ItemFilter) target).matches(item))
                    && ((ItemFilter) first).matches(item);
        }
        throw new IllegalStateException("not a filter");
    }

    /** Kind 2 over an Iterable source: the items that pass the predicate, in the source's order. */
    @Override
    public Iterator iterator() {
        ArrayList passed = new ArrayList();
        if (target != null) {
            for (Object item : (Iterable) target) {
                if (((ItemFilter) first).matches(item)) {
                    passed.add(item);
                }
            }
        }
        return passed.iterator();
    }
}
