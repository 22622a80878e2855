/*
 * Single-method callback taking a ValidationItem, accepted by DeviceListAdapter's validation mode.
 */
package app.adapter2;

public interface ItemClickListener {
    void onItemClick(ValidationItem validationItem);
}
