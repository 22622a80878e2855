package app.metrics;

/**
 * Plain mutable holder; this class sets and checks none of these fields.
 */
public final class CacheSettings {
    public long createdTime;
    public String label;
    public boolean flagged;
    public long firstSeen;
    public long lastSeen;
    public boolean active;
    public float cellRatio;
    public float apRatio;
    public float lacRatio;
    public float weight;
}
