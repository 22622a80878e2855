/*
 * Holds the certification screen's state as LiveData and saves the room cards to
 * SharedPreferences. Cards are stored as one JSON string per index plus a count under qtd_cards,
 * the layout that DialogActionListener reads back on restore. Construction starts a
 * LoadCertificationStateJob in the view model's scope, which is cancelled when the view model is
 * cleared.
 */
package app.solsadex;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import app.location.HashUtils;
import app.remote.PythonRemoteSource;
import app.resource.Resource;
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel;
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import kotlinx.coroutines.BuildersKt;


import java.util.Iterator;
import java.util.List;

public final class SolsaDexViewModel extends ViewModel {
    public final AppPreferences preferences;
    /**
     * The room cards shown on screen; saveCards saves whatever list this holds at the moment it is
     * called.
     */
    public final MutableLiveData<List<CardWifiCertification>> cards;
    public final MutableLiveData statusMessage;
    public final MutableLiveData errorState;
    public final MutableLiveData discoveryResult;
    public final MutableLiveData selectedCard;
    public final MutableLiveData heatMap;
    /** The stored HGU sign-in, the HGU info and the Python parameters the measurement reads. */
    public final MutableLiveData<Resource<GetInfoHGURequestModel>> hguInfoRequest = new MutableLiveData<>();
    public final MutableLiveData<Resource<GetInfoHGUResponseModel>> hguInfo = new MutableLiveData<>();
    public final MutableLiveData<Resource<ParamsUnifiedModel>> params = new MutableLiveData<>();
    /** The room cards and the discovery result, under the names the summary step reads. */
    public final MutableLiveData<List<CardWifiCertification>> places;
    public final MutableLiveData<Resource<?>> discovery;
    public final PythonRemoteSource service;

    public SolsaDexViewModel(PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences) {
        this.service = pythonRemoteSource;
        this.preferences = appPreferences;
        this.cards = new MutableLiveData();
        this.statusMessage = new MutableLiveData();
        this.errorState = new MutableLiveData();
        this.discoveryResult = new MutableLiveData();
        this.selectedCard = new MutableLiveData();
        this.heatMap = new MutableLiveData();
        // These are aliases, not copies: places and cards are the same LiveData, as are discovery
        // and discoveryResult, so a value set under one name is seen under the other.
        this.places = this.cards;
        this.discovery = this.discoveryResult;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCertificationStateJob(this, null));
    }

    // Stores each card as JSON under an indexed key, then the card count
    public final void saveCards() {
        List items = (List) this.cards.getValue();
        // When no list has been set yet, nothing is written, not even a count of 0.
        if (items != null) {
            // Works on a copy of the list, and the count written at the end is this copy's size.
            List snapshot = CollectionsKt.toList((Iterable) items);
            Iterator iterator = ((Iterable) snapshot).iterator();
            int index = 0;
            SharedPreferences prefs;
            while (true) {
                boolean hasNext = iterator.hasNext();
                prefs = this.preferences.prefs;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Guards against the index wrapping negative past Integer.MAX_VALUE, throwing
                // instead of writing a negative key.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                CardWifiCertification certification = (CardWifiCertification) next;
                String json = new Gson().toJson(certification);
                // Card n is written under the key built from the prefix and n; for example, three
                // cards go to indexes 0, 1 and 2.
                HashUtils.putString(prefs, HashUtils.buildKey("certification_card_", index), json);
                index = nextIndex;
            }
            // The count is written last, with apply, which saves in the background; keys above the
            // new count stay in storage but are never read, since restore loops only up to the
            // count.
            prefs.edit().putInt("qtd_cards", snapshot.size()).apply();
        }
    }
}
