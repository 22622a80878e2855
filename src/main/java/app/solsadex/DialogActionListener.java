/*
 * Button handler for the certification screen's dialogs, chosen by an action number fixed at
 * construction. Action 0 rebuilds the card list from SharedPreferences. Action 1 empties the list
 * and saves that. Any other action finishes the activity held by an ActivityHolder. The held
 * object is cast per action, so actions 0 and 1 need a SolsaDexActivity and the rest need an
 * ActivityHolder; any other type throws ClassCastException.
 */
package app.solsadex;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.location.HashUtils;
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import app.ads.ActivityHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object activity;

    public DialogActionListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                SolsaDexActivity activity = (SolsaDexActivity) this.activity;
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SolsaDexViewModel viewModel = activity.getViewModel();
                SharedPreferences prefs = viewModel.preferences.prefs;
                // The saved count bounds the loop; when no count is stored it reads 0, and the
                // restored list is empty.
                int cardCount = prefs.getInt("qtd_cards", 0);
                ArrayList arrayList = new ArrayList();
                // Restore every saved card, each one reset to stopped
                int index = 0;
                while (index < cardCount) {
                    // The key must be built exactly as saveCards builds it, or the card saved at
                    // this index is not found.
                    String key = HashUtils.buildKey("certification_card_", index);
                    Gson gson = new Gson();
                    String json = prefs.getString(key, (String) null);
                    if (json == null) {
                        json = "";
                    }
                    CardWifiCertification item = gson.fromJson(json, CardWifiCertification.class);
                    item.setStatus(CardWifiCertification.Status.STOPPED);
                    arrayList.add(item);
                    index++;
                }
                MutableLiveData cards = viewModel.cards;
                List list = (List) cards.getValue();
                if (list != null) {
                    // The old list is emptied in place before it is replaced, so anything still
                    // holding that list object sees it empty.
                    list.clear();
                }
                cards.setValue(CollectionsKt.toMutableList(arrayList));
                // Cancelling also runs any cancel listener set on the dialog.
                dialog.cancel();
                return;
            }
            case 1: {
                SolsaDexActivity activity = (SolsaDexActivity) this.activity;
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SolsaDexViewModel viewModel = activity.getViewModel();
                MutableLiveData cards = viewModel.cards;
                List current = (List) cards.getValue();
                if (current == null) {
                    current = new ArrayList();
                }
                // A null value is swapped for a fresh list, so there is always a list to clear and
                // publish.
                current.clear();
                cards.setValue(current);
                // Saving the empty list writes a count of 0, so the restore button in
                // SolsaDexClickListener stops offering to recover cards.
                viewModel.saveCards();
                return;
            }
            default:
                ((ActivityHolder) this.activity).activity.finish();
                return;
        }
    }
}
