package app.solsadex;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.y0_2;

import app.auth.AppPreferences;
import app.location.HashUtils;
import app.remote.PythonRemoteSource;
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;
import collections.CollectionJoiner;
import com.google.gson.Gson;
import coroutines.CoroutineUtils;
import indexing.IndexChecks;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the card list and the certification state as observable fields. Loading starts as soon as
 * the view model is built.
 */
public final class SolsaDexViewModel extends ViewModel {
    public final AppPreferences preferences;
    public final f0_2 cards;
    public final f0_2 statusMessage;
    public final f0_2 errorState;
    public final f0_2 discoveryResult;
    public final f0_2 selectedCard;
    public final f0_2 heatMap;
    public final PythonRemoteSource service;

    public SolsaDexViewModel(PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences) {
        this.service = pythonRemoteSource;
        this.preferences = appPreferences;
        this.cards = new f0_2();
        this.statusMessage = new f0_2();
        this.errorState = new f0_2();
        this.discoveryResult = new f0_2();
        this.selectedCard = new f0_2();
        this.heatMap = new f0_2();
        // The load job is launched from the constructor, so it runs once for each view model
        // instance.
        CoroutineUtils.launch(y0_2.f(this), null, new LoadCertificationStateJob(this, null), 3);
    }

    // Stores each card as JSON under an indexed key, then the card count
    public final void saveCards() {
        List items = (List) this.cards.d();
        if (items != null) {
            List snapshot = CollectionJoiner.toList((Iterable) items);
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
                // Stops the index counter from wrapping negative once it passes the int range.
                if (index < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                CardWifiCertification certification = (CardWifiCertification) next;
                String json = new Gson().toJson(certification);
                HashUtils.putString(prefs, HashUtils.buildKey("certification_card_", index), json);
                index = nextIndex;
            }
            // The count is written after the cards. Keys at or above the count left by an earlier,
            // longer save stay in place but are never read back, because restoring stops at the
            // count.
            prefs.edit().putInt("qtd_cards", snapshot.size()).apply();
        }
    }
}
