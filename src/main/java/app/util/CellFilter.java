package app.util;

import java.util.Iterator;

/** The items of a source that a filter matches, read lazily; filters stack by wrapping. */
public final class CellFilter implements Iterable {

    public final Iterable source;

    public final ItemFilter filter;

    public CellFilter(Iterable source, ItemFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(source.iterator(), filter);
    }
}
