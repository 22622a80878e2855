/*
 * Immutable screen state holding one OrdersState, with value equality: two instances are equal
 * when their orders are equal, and the hash and the text form come from orders alone.
 */
package app.feed;

import kotlin.jvm.internal.Intrinsics;

import resource.OrdersState;

public final class HistoryUiState {
    public final OrdersState orders;

    public HistoryUiState(OrdersState orderListResult) {
        // A null orders is rejected here and throws, so hashCode never meets null.
        Intrinsics.checkNotNullParameter(orderListResult, "orders");
        this.orders = orderListResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryUiState)) {
            return false;
        }
        HistoryUiState historyUiState = (HistoryUiState) obj;
        return Intrinsics.areEqual(this.orders, historyUiState.orders);
    }

    public final int hashCode() {
        return this.orders.hashCode();
    }

    public final String toString() {
        return "HistoryUiState(orders=" + this.orders + ')';
    }
}
