/*
 * Holds the parts shared by work requests: a UUID id, a WorkSpec and a tag set. All three must be
 * non-null at construction.
 */
package app.log;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import androidx.work.impl.model.WorkSpec;

public abstract class BaseWorkRequest {
    public final UUID id;
    public final WorkSpec spec;
    /**
     * Holds the caller's LinkedHashSet itself, so later changes to that set are visible through
     * this field.
     */
    public final Set tags;

    public BaseWorkRequest(UUID id, WorkSpec spec, LinkedHashSet linkedHashSet) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(spec, "workSpec");
        Intrinsics.checkNotNullParameter(linkedHashSet, "tags");
        this.id = id;
        this.spec = spec;
        this.tags = linkedHashSet;
    }
}
