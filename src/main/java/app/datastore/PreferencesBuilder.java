package app.datastore;

import androidx.datastore.preferences.protobuf.c0_2;
import androidx.datastore.preferences.protobuf.e0_2;

/**
 * Thin builder that only forwards the protobuf builder to its superclass.
 */
public final class PreferencesBuilder extends c0_2 {
    public PreferencesBuilder(e0_2 builder) {
        super(builder);
    }
}
