/*
 * Value object for an event with a required payload, a priority and optional product data.
 * Equality compares all three fields, with product data matched null-to-null. hashCode mixes the
 * same three fields, so it stays consistent with equals. toString always prints code=null, and the
 * payload appears through its own toString.
 */
package app.transport;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class Event2 {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event2) {
            Event2 event = (Event2) obj;
            // Product data is compared null-aware, so two events that both lack product data can
            // still be equal.
            if (this.payload.equals(event.payload) && this.priority.equals(event.priority) && (this.productData == null ? event.productData == null : this.productData.equals(event.productData))) {
                return true;
            }
            return false;
        }
        return false;
    }

    // 0xd5009d89 is 1000003 * 1000003, the seed left after mixing in the always-null code.
    @Override
    public final int hashCode() {
        return ((((this.payload.hashCode() ^ 0xd5009d89) * 1000003) ^ this.priority.hashCode()) * 1000003) ^ (this.productData == null ? 0 : this.productData.hashCode());
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }

    /**
     * Only a null payload is rejected; priority and product data are stored exactly as given.
     */
    public Event2(Object obj, Priority priority, ProductData productData) {
        if (obj != null) {
            this.payload = obj;
            this.priority = priority;
            this.productData = productData;
            return;
        }
        throw new NullPointerException("Null payload");
    }
}
