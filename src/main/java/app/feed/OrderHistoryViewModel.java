package app.feed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.flow.g0_2;
import app.flow.w_2;

import app.remote.DaoRepository;
import app.remote.TrackingRepository;

import state.LoadStatus;
import state.OrderListResult;

/**
 * Holds the order history UI state and the observable loading, error, detail
 * and cancel results.
 */
public final class OrderHistoryViewModel extends ViewModel {
    public final DaoRepository repository;
    public final TrackingRepository service;
    public final g0_2 uiState;
    public final w_2 uiStateFlow;

    /**
     * There are four separate holders, one each for loading, error, detail and cancel outcomes.
     */
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData error = new MutableLiveData();
    public final MutableLiveData detail = new MutableLiveData();
    public final MutableLiveData cancelResult = new MutableLiveData();

    public OrderHistoryViewModel(DaoRepository daoRepository, TrackingRepository trackingRepository) {
        this.repository = daoRepository;
        this.service = trackingRepository;
        // The initial state is DEFAULT with a null payload, so consumers must cope with that null
        // before any load.
        g0_2 mutableState = new g0_2(new HistoryUiState(new OrderListResult(LoadStatus.DEFAULT, null)));
        this.uiState = mutableState;
        // uiStateFlow is built over the same instance held in uiState, so both refer to one state
        // holder.
        this.uiStateFlow = new w_2(mutableState);
    }
}
