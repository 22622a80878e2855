/*
 * Owns the order history screen state: a MutableStateFlow of HistoryUiState exposed read-only as
 * uiStateFlow, four LiveData channels for loading, error, detail and cancel outcomes, and the two
 * repositories. cancelOrder hands the work to CancelOrderCoroutine, passing this ViewModel along
 * with the order's fields and the tracking type.
 */
package app.feed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.remote.DaoRepository;
import app.remote.TrackingRepository;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.OrderListDataModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import resource.LoadStatus;
import resource.OrdersState;

/**
 * Holds the order history UI state and the observable loading, error, detail
 * and cancel results.
 */
public final class OrderHistoryViewModel extends ViewModel {
    public final DaoRepository repository;
    public final TrackingRepository service;
    public final MutableStateFlow<HistoryUiState> uiState;
    public final StateFlow<HistoryUiState> uiStateFlow;

    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData error = new MutableLiveData();
    public final MutableLiveData detail = new MutableLiveData();
    public final MutableLiveData cancelResult = new MutableLiveData();

    public OrderHistoryViewModel(DaoRepository daoRepository, TrackingRepository trackingRepository) {
        this.repository = daoRepository;
        this.service = trackingRepository;
        // The screen starts in LoadStatus.DEFAULT with no data, and since a StateFlow always holds
        // a value, a new collector gets this state at once.
        MutableStateFlow<HistoryUiState> mutableState = StateFlowKt.MutableStateFlow(new HistoryUiState(new OrdersState(LoadStatus.DEFAULT, null)));
        this.uiState = mutableState;
        // uiStateFlow is a read-only view of the same flow; only code holding uiState can change
        // the state that collectors see.
        this.uiStateFlow = FlowKt.asStateFlow(mutableState);
    }

    /**
     * Sends the order as CANCELLED under the given tracking type; the lists reload on success and
     * cancelResult gets the message on failure.
     */
    public final void cancelOrder(OrderListDataModel model, TrackingType trackingType) {
        Integer idVantive = model.getId_vantive();
        // An order without id_vantive sends a null id; the product and designador are passed on as
        // they are.
        String orderId = idVantive != null ? idVantive.toString() : null;
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
        // and CoroutineStart.DEFAULT schedules it right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CancelOrderCoroutineKt.CancelOrderCoroutine(orderId, model.getProduct(), model.getDesignador(), this, trackingType, continuation));
    }
}
