package app.adapter2;

import json.JsonFieldName;

/**
 * Adds ref and status to a validation item. DeviceListAdapter also shows the status in the row's
 * third view.
 */
public abstract class ReferenceItem extends ValidationItem {

    @JsonFieldName("ref")
    private final String ref;

    @JsonFieldName("status")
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
