package app.compare;

import app.cell.CellSample;
import app.location.ValueParser;
import app.util.ItemFilter;

/**
 * Small strategies chosen by kind: 21 parses a tunable as an Integer and 22 as a Boolean (a bad
 * number throws NumberFormatException), and 23 is a filter that passes the cell samples of the
 * registered (serving) cell.
 */
public final class ParserOrFilter implements ValueParser, ItemFilter {
    public final int kind;

    public ParserOrFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(String value) {
        switch (kind) {
            case 21:
                return Integer.valueOf(value);
            case 22:
                return Boolean.valueOf(value);
            default:
                throw new UnsupportedOperationException("not a value parser: " + kind);
        }
    }

    @Override
    public boolean matches(Object item) {
        if (kind == 23) {
            return ((CellSample) item).registered;
        }
        throw new UnsupportedOperationException("not a filter: " + kind);
    }
}
