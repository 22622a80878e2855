package app.location;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Tunable values set at run time (AbstractWps.setTunable2), read before every other source. */
public final class TunableOverrides {
    public final Map<String, Object> a = new ConcurrentHashMap<>();
}
