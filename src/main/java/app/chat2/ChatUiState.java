/*
 * Immutable UI state for the chat screen wrapping one OrdersState. equals compares orders with
 * Objects.equals, and hashCode delegates to orders, so equal states hash alike.
 */
package app.chat2;

import java.util.Objects;

import resource.OrdersState;

public final class ChatUiState {
	public final OrdersState orders;

	public ChatUiState(OrdersState orders) {
		this.orders = orders;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof ChatUiState)) {
			return false;
		}
		ChatUiState other = (ChatUiState) object;
		if (!Objects.equals(this.orders, other.orders)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.orders.hashCode();
	}

	@Override
	public final String toString() {
		return "ChatUiState(orders=" + this.orders + ")";
	}
}
