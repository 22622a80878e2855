package app.time;

import app.layout.RowInfo;
import app.recycler.PinnedViewItem;
import app.view.ViewTagStore;
import java.util.Comparator;
import java.util.WeakHashMap;

/**
 * The libraries' own comparators R8 merged into SortComparator: RecyclerView's GapWorker task
 * order (kind 14) and Flexbox's item order (kind 15), and the view-tag read of ViewCompat that
 * came with kind 12. They read package-private members of recyclerview, flexbox and core and
 * cannot compile against them; only those libraries sort with them. Kept here as they stand; this
 * file is not built.
 */
public final class SortComparatorLibraryKinds implements Comparator {
    public final int sortKind;

    public SortComparatorLibraryKinds(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (this.sortKind) {
            case 14:
                PinnedViewItem pinnedViewItem = (PinnedViewItem) o1;
                PinnedViewItem pinnedViewItem2 = (PinnedViewItem) o2;
                // Items with a recyclerView sort first, then pinned before unpinned, then higher
                // group first, then lower priority first.
                if ((pinnedViewItem.recyclerView == null) != (pinnedViewItem2.recyclerView == null)) {
                    return pinnedViewItem.recyclerView == null ? 1 : -1;
                } else if (pinnedViewItem.pinned != pinnedViewItem2.pinned) {
                    return !pinnedViewItem.pinned ? 1 : -1;
                } else {
                    int result2 = pinnedViewItem2.group - pinnedViewItem.group;
                    return result2 != 0 ? result2 : pinnedViewItem.priority - pinnedViewItem2.priority;
                }
            case 15:
                RowInfo rowInfo = (RowInfo) o1;
                RowInfo rowInfo2 = (RowInfo) o2;
                return rowInfo.order - rowInfo2.order;
            default:
                WeakHashMap viewTags = ViewTagStore.tags;
                return 0;
        }
    }
}
