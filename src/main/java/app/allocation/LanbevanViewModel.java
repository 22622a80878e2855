/*
 * ViewModel for the lanbevan screen that holds paired LiveData fields for load, error, allocation,
 * subviews, cards and button state, plus a status LiveData that has no pair. It also maps HTTP
 * status codes to an error code and message. As the last step of construction, it launches
 * LoadAllocationCoroutine in its viewModelScope.
 */
package app.allocation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import kotlinx.coroutines.BuildersKt;
import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;
import kotlin.Pair;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * ViewModel da Activity de lanbevan.
 *
 * Expõe LiveData para observação na UI, mantém as mensagens de erro
 * por código de status e dispara uma coroutine ao ser criada.
 */
public final class LanbevanViewModel extends ViewModel {

    public final PythonRemoteSource repository;
    public final RemoteRepository api;
    public final AppPreferences tracker;

    public final MutableLiveData<Object> loadState;
    public final MutableLiveData<Object> loadStateView;

    public final MutableLiveData<Object> errorState;
    public final MutableLiveData<Object> errorStateView;

    public final MutableLiveData<Object> allocationState;
    public final MutableLiveData<Object> allocationStateView;

    public final MutableLiveData<Object> subviewsState;
    public final MutableLiveData<Object> subviewsStateView;

    public final MutableLiveData<Object> cardsState;
    public final MutableLiveData<Object> cardsStateView;

    public final MutableLiveData<Object> buttonState;
    public final MutableLiveData<Object> buttonStateView;
    public final MutableLiveData<Object> statusState;

    public final Map<Integer, Pair<String, String>> errorMessages;

    public LanbevanViewModel(RemoteRepository api, PythonRemoteSource repository, AppPreferences tracker) {
        super();
        this.repository = repository;
        this.api = api;
        this.tracker = tracker;
        this.loadState = new MutableLiveData<>();
        // Assigned the very same instance, not a read-only wrapper, so observers of loadStateView
        // see every value set on loadState; the same holds for each pair below.
        this.loadStateView =  this.loadState;
        this.errorState = new MutableLiveData<>();
        this.errorStateView = this.errorState;
        this.allocationState = new MutableLiveData<>();
        this.allocationStateView = this.allocationState;
        this.subviewsState = new MutableLiveData<>();
        this.subviewsStateView = this.subviewsState;
        this.cardsState = new MutableLiveData<>();
        this.cardsStateView = this.cardsState;
        this.buttonState = new MutableLiveData<>();
        this.buttonStateView = this.buttonState;
        // Unlike the other states, this one has no separate view field.
        this.statusState = new MutableLiveData<>();
        // Keys are status codes 400, 401, 403, 405, 409 and 500. Each maps to its own "Code:
        // MBC-..." label, but all six share the same message text. A status outside these, such as
        // 404, has no entry, and looking it up returns null.
        this.errorMessages = MapsKt.mapOf(new Pair[]{
                new Pair(400, new Pair("Code: MBC-000001-EXT", "Falha ao consultar recursos no inventário de rede externa.")),
                new Pair(401, new Pair("Code: MBC-000002-EXT", "Falha ao consultar recursos no inventário de rede externa.")),
                new Pair(403, new Pair("Code: MBC-000003-EXT", "Falha ao consultar recursos no inventário de rede externa.")),
                new Pair(405, new Pair("Code: MBC-000004-EXT", "Falha ao consultar recursos no inventário de rede externa.")),
                new Pair(409, new Pair("Code: MBC-000005-EXT", "Falha ao consultar recursos no inventário de rede externa.")),
                new Pair(500, new Pair("Code: MBC-000006-EXT", "Falha ao consultar recursos no inventário de rede externa."))
        });

        // The launch runs last in the constructor, so every field is already assigned when
        // LoadAllocationCoroutine starts. The job is cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAllocationCoroutine(this));
    }
}
