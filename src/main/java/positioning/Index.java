package positioning;

import java.util.ArrayList;
import java.util.HashSet;

/** Index whose size is the number of distinct keys. */
public final class Index implements Sized {
    public final ArrayList      items    = new ArrayList();
    public final ArrayList      pending  = new ArrayList();
    public final HashSet        keys     = new HashSet();

    @Override
    public final int size() {
        // Counts distinct keys only; items and pending may hold more or fewer entries.
        return keys.size();
    }
}
