package config;

/** A source of tunable values read by name (TunableStore's system-property layers). */
public interface PropertySource {
    /** The value under name, or null when the source has none. */
    String get(String name);
}
