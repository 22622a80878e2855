package app.log;

import bf.a_2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import app.collect.p_2;

public abstract class BaseWorkRequest {
    public final UUID id;
    public final p_2 spec;
    public final Set tags;

    /**
     * Each argument goes to a_2.n with its name; tags is stored as given.
     */
    public BaseWorkRequest(UUID id, p_2 spec, LinkedHashSet linkedHashSet) {
        a_2.n(id, "id");
        a_2.n(spec, "workSpec");
        a_2.n(linkedHashSet, "tags");
        this.id = id;
        this.spec = spec;
        this.tags = linkedHashSet;
    }
}
