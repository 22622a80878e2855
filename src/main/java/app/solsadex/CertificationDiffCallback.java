/*
 * Tells RecyclerView's DiffUtil how an old and a new list of room certification cards line up, so
 * only changed rows are rebound. Rows are matched by id and then judged unchanged when their time
 * is equal, and the two sizes come straight from the lists held since construction.
 */
package app.solsadex;

import androidx.recyclerview.widget.DiffUtil;
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CertificationDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are kept by reference, so neither may change while DiffUtil is computing the
     * difference.
     */
    public final List oldItems;
    public final List newItems;

    public CertificationDiffCallback(List oldList, List newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        CardWifiCertification oldItem = (CardWifiCertification) this.oldItems.get(oldPosition);
        CardWifiCertification newItem = (CardWifiCertification) this.newItems.get(newPosition);
        // Only the time is compared, so a card whose other fields changed but whose time did not
        // is reported as unchanged, and its row is not rebound.
        return oldItem.getTime() == newItem.getTime();
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Decides row identity: an old card and a new card with the same id are treated as one row
        // that moved or changed, not as a removal plus an insertion.
        return ((CardWifiCertification) this.oldItems.get(oldPosition)).getId() == ((CardWifiCertification) this.newItems.get(newPosition)).getId();
    }

    public final void onRangeChanged(int i, int i2) {
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
