/*
 * Holds the chat screen state in a MutableStateFlow that starts at DEFAULT load status with no
 * orders. It exposes that flow through chatState as a read-only StateFlow.
 */
package app.chat2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.remote.DaoRepository;

import resource.LoadStatus;
import resource.OrdersState;

public final class ChatViewModel extends ViewModel {
	public final DaoRepository repository;

	public final MutableStateFlow<ChatUiState> chatFlow;

	public final StateFlow<ChatUiState> chatState;

	public ChatViewModel(DaoRepository repository) {
		this.repository = repository;
		ChatUiState initialState = new ChatUiState(new OrdersState(LoadStatus.DEFAULT, null));
		this.chatFlow = StateFlowKt.MutableStateFlow(initialState);
		// asStateFlow gives a read-only view; values emitted into chatFlow appear here.
		this.chatState = FlowKt.asStateFlow(this.chatFlow);
		new MutableLiveData();
		new MutableLiveData();
	}
}
