package beacon;

import app.cell.CellSample;
import app.location.ValueParser;
import app.util.ItemFilter;

/**
 * Small strategies chosen by kind: 20 parses a tunable as a Long and 21 as a Double (a bad number
 * throws NumberFormatException), 22 is the proximity beacon parser a BLE scanner is given, and 23
 * is a filter that passes the cell samples of the registered (serving) cell.
 */
public final class BeaconParser implements ValueParser, ItemFilter {
    public final int kind;

    public BeaconParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(String value) {
        switch (kind) {
            case 20:
                return Long.valueOf(value);
            case 21:
                return Double.valueOf(value);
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
