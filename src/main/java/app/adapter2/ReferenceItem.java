/*
 * Extends ValidationItem with ref and status strings that Gson fills from the JSON keys ref and
 * status; both default to empty strings, and DeviceListAdapter shows status in a second column.
 */
package app.adapter2;

import com.google.gson.annotations.SerializedName;

public abstract class ReferenceItem extends ValidationItem {

    @SerializedName("ref")
    private final String ref;

    @SerializedName("status")
    private final String status;

    public ReferenceItem() {
        this.ref = "";
        this.status = "";
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getRef() {
        return this.ref;
    }
}
