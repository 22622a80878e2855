package app.radio2;

/** How many cached scans hold a key (IndexedCache's per-key counts). */
public final class KeyCount {
    public int count;
}
