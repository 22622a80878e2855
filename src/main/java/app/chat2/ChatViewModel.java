package app.chat2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.flow.g0_2;
import app.flow.w_2;

import app.remote.DaoRepository;

import resource.LoadStatus;
import resource.OrdersState;

public final class ChatViewModel extends ViewModel {
	public final DaoRepository repository;

	public final g0_2 chatFlow;

	public final w_2 chatState;

	public ChatViewModel(DaoRepository repository) {
		this.repository = repository;
		// Starts with DEFAULT status and no order data.
		ChatUiState initialState = new ChatUiState(new OrdersState(LoadStatus.DEFAULT, null));
		this.chatFlow = new g0_2(initialState);
		// chatState is built from chatFlow, so both start from the same initial state.
		this.chatState = new w_2(this.chatFlow);
		new MutableLiveData();
		new MutableLiveData();
	}
}
