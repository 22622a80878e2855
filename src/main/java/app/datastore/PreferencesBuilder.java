/*
 * Protobuf-lite message builder that hands the given message to its base Builder constructor.
 */
package app.datastore;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class PreferencesBuilder extends GeneratedMessageLite.Builder {
    public PreferencesBuilder(GeneratedMessageLite builder) {
        super(builder);
    }
}
