/*
 * Click handler for the room certification screen's controls, chosen by an action number fixed at
 * construction. Action 0 flips and reapplies the room sort. Action 1 offers to restore saved
 * cards. Action 2 opens the floating menu. Actions 3 to 7 log an event and ask for a name for a
 * new room of one type. Any other value toggles the floating menu. Every branch works on the
 * activity given at construction, which must be non-null.
 */
package app.solsadex;

import android.content.SharedPreferences;
import android.view.View;

import app.analytics.Analytics;
import app.radio2.DialogBuilder;
import app.time.SortComparator;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SolsaDexClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The screen whose adapter, view model and menu each action works on.
     */
    public final SolsaDexActivity activity;

    public SolsaDexClickListener(SolsaDexActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SolsaDexActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics.getInstance().client.logEvent(null, "house_certification_sort", null, false);
                WifiCertAdapter adapter = activity.adapter;
                if (adapter != null) {
                    // Flip the sort order and re-sort the rooms in place
                    boolean enabled = !adapter.enabled;
                    adapter.enabled = enabled;
                    // A sorted copy is taken before items is cleared, because clearing first would
                    // leave nothing to sort; the adapter keeps its own list object, which is then
                    // refilled.
                    ArrayList arrayList = new ArrayList();
                    List items = adapter.items;
                    if (adapter.enabled) {
                        arrayList.addAll((Collection) CollectionsKt.sortedWith((Iterable) items, new SortComparator(18)));
                    } else {
                        arrayList.addAll((Collection) CollectionsKt.sortedWith((Iterable) items, new SortComparator(19)));
                    }
                    items.clear();
                    items.addAll(arrayList);
                    // Every row is rebound, because the whole order may have changed.
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Reached only when the adapter is null; it throws, naming roomsAdapter, instead
                // of sorting.
                Intrinsics.throwUninitializedPropertyAccessException("roomsAdapter");
                throw null;
            }
            case 1: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics.getInstance().client.logEvent(null, "house_certification_restore", null, false);
                SharedPreferences prefs = activity.getViewModel().preferences.prefs;
                // The prompt appears only when a positive card count was saved; with 0 or no saved
                // count, the click does nothing beyond logging.
                if (prefs.getInt("qtd_cards", 0) > 0) {
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.setTitle(R.string.app_name);
                    builder.setMessageText("Gostaria de recuperar os cards?");
                    // Yes hands off to DialogActionListener action 0, which rebuilds the list from
                    // storage; No uses DismissDialogListener action 0, which only cancels the
                    // dialog.
                    builder.setPositiveButton(R.string.yes, new DialogActionListener(0, activity));
                    builder.setNegativeButton(R.string.no, new DismissDialogListener(0));
                    builder.buildDialog().show();
                    return;
                }
                return;
            }
            case 2: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Always opens the menu, unlike the default branch, which toggles it.
                activity.openFabMenu();
                return;
            }
            case 3: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics.getInstance().client.logEvent(null, "house_certification_add_bedroom", null, false);
                // Each add button passes its own Place, so cases 3 to 7 differ only in the event
                // name and the room type.
                activity.promptPlaceName(CardWifiCertification.Place.BEDROOM);
                return;
            }
            case 4: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics.getInstance().client.logEvent(null, "house_certification_add_bathroom", null, false);
                activity.promptPlaceName(CardWifiCertification.Place.BATHROOM);
                return;
            }
            case 5: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics.getInstance().client.logEvent(null, "house_certification_add_kitchen", null, false);
                activity.promptPlaceName(CardWifiCertification.Place.KITCHEN);
                return;
            }
            case 6: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics.getInstance().client.logEvent(null, "house_certification_add_living_room", null, false);
                activity.promptPlaceName(CardWifiCertification.Place.LIVING_ROOM);
                return;
            }
            case 7: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics.getInstance().client.logEvent(null, "house_certification_add_external_area", null, false);
                activity.promptPlaceName(CardWifiCertification.Place.EXTERNAL_AREA);
                return;
            }
            default: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Toggles the menu by the activity's fabMenuOpen flag: it opens a closed menu and
                // closes an open one.
                if (!activity.fabMenuOpen) {
                    activity.openFabMenu();
                    return;
                } else {
                    activity.closeFabMenu();
                    return;
                }
            }
        }
    }
}
