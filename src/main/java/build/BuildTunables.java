package build;

import java.util.LinkedHashMap;

/** Tunable values fixed for this build of the positioning client, by name (none by default). */
public final class BuildTunables {
    public static final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();

    private BuildTunables() {
    }
}
