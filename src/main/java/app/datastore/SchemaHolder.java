package app.datastore;

import androidx.datastore.preferences.protobuf.k2_2;
import androidx.datastore.preferences.protobuf.v0_2;

public abstract class SchemaHolder {
    /**
     * Schema of a string key type, message value type and default PartialCellFilter instance.
     */
    public static final v0_2 schema = new v0_2(k2_2.STRING, k2_2.MESSAGE, PartialCellFilter.getDefaultInstance());
}
