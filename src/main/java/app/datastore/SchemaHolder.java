package app.datastore;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat.FieldType;

public abstract class SchemaHolder {
    /**
     * Schema of a string key type, message value type and default PreferencesProto.Value instance.
     */
    public static final MapEntryLite schema = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, PreferencesProto.Value.getDefaultInstance());
}
