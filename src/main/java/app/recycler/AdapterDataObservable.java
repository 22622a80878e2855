/*
 * Broadcasts adapter changes to registered AdapterObserver instances, walking them from last to
 * first. A kind 0 observer targets a NestedAdapter inside a combined list: it shifts positions by
 * that adapter's offset in the host and forwards the change to the host MultiTypeListAdapter. Any
 * other kind targets a RecyclerView: its helper appends one typed update op per non-empty change,
 * ORs the type into updateTypes, and calls triggerUpdate only when the op is the first one
 * pending.
 */
package app.recycler;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeListAdapter;

import app.util.Ordinals;

import java.util.ArrayList;

public final class AdapterDataObservable extends Observable {
    public final boolean hasObservers() {
        // True while at least one observer is registered; an empty list means notifications would
        // reach no one.
        return !mObservers.isEmpty();
    }

    // Observer kind 0 forwards to a nested adapter, any other kind targets a RecyclerView.
    public final void notifyChanged() {
        // Iterating from the end lets an observer unregister itself during its callback without
        // the loop skipping any remaining observer.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            AdapterObserver observer = (AdapterObserver) (AuthRepository) mObservers.get(i);
            int kind = observer.kind;
            Object target = observer.target;
            switch (kind) {
                case 0:
                    {
                        NestedAdapter nested = (NestedAdapter) target;
                        // A full change carries no delta, so the cached count is re-read from the
                        // child adapter before the host is told.
                        nested.itemCount = nested.adapter.itemCount();
                        AdapterController controller = nested.controller;
                        ((MultiTypeListAdapter) controller.host).notifyDataSetChanged();
                        // The restore policy is re-evaluated after the host refresh, because the
                        // nested adapter's count may have changed.
                        controller.refreshPolicy();
                        break;
                    }
                default:
                    {
                        RecyclerView view = (RecyclerView) target;
                        view.k(null);
                        // The structure flag is set so the next layout treats the data set as
                        // replaced, not incrementally updated.
                        view.I0.structureChanged = true;
                        view.Y(true);
                        if (!view.G.hasPendingUpdates()) {
                            view.requestLayout();
                        }
                        break;
                    }
            }
        }
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            AdapterObserver observer = (AdapterObserver) (AuthRepository) mObservers.get(i);
            int kind = observer.kind;
            Object target = observer.target;
            switch (kind) {
                case 0:
                    {
                        NestedAdapter nested = (NestedAdapter) target;
                        AdapterController controller = nested.controller;
                        // The nested positions are translated into host positions. For example,
                        // with an offset of 5, a move from 1 to 3 reaches the host as a move from
                        // 6 to 8.
                        int offset = controller.offsetOf(nested);
                        ((MultiTypeListAdapter) controller.host).notifyItemMoved(fromPosition + offset, offset + toPosition);
                        break;
                    }
                default:
                    {
                        RecyclerView view = (RecyclerView) target;
                        view.k(null);
                        AdapterUpdateHelper helper = view.G;
                        // A move onto the same position queues nothing and leaves updateTypes
                        // unchanged.
                        if (fromPosition == toPosition) {
                            break;
                        }
                        ArrayList pending = helper.pendingUpdates;
                        // 8 = move
                        pending.add(helper.obtainUpdate(null, 8, fromPosition, toPosition));
                        // The updateTypes mask collects every op type queued since the last flush:
                        // 1 for add, 2 for remove, 4 for update and 8 for move. For example, an
                        // insert followed by a move leaves 9.
                        helper.updateTypes |= 8;
                        // Only the first pending op calls triggerUpdate. While earlier ops are
                        // still queued, later ones are only appended to the list.
                        if (pending.size() == 1) {
                            observer.triggerUpdate();
                        }
                        break;
                    }
            }
        }
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            AdapterObserver observer = (AdapterObserver) (AuthRepository) mObservers.get(i);
            int kind = observer.kind;
            Object target = observer.target;
            switch (kind) {
                case 0:
                    {
                        NestedAdapter nested = (NestedAdapter) target;
                        AdapterController controller = nested.controller;
                        int offset = controller.offsetOf(nested);
                        ((MultiTypeListAdapter) controller.host).notifyItemRangeChanged(offset + positionStart, itemCount, payload);
                        break;
                    }
                default:
                    {
                        RecyclerView view = (RecyclerView) target;
                        view.k(null);
                        AdapterUpdateHelper helper = view.G;
                        // A count of zero or less describes no items, so nothing is queued.
                        if (itemCount < 1) {
                            break;
                        }
                        ArrayList pending = helper.pendingUpdates;
                        // 4 = update
                        pending.add(helper.obtainUpdate(payload, 4, positionStart, itemCount));
                        helper.updateTypes |= 4;
                        if (pending.size() == 1) {
                            observer.triggerUpdate();
                        }
                        break;
                    }
            }
        }
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            AdapterObserver observer = (AdapterObserver) (AuthRepository) mObservers.get(i);
            int kind = observer.kind;
            Object target = observer.target;
            switch (kind) {
                case 0:
                    {
                        NestedAdapter nested = (NestedAdapter) target;
                        // The cached count is adjusted before the host is notified, keeping it in
                        // step with the child adapter.
                        nested.itemCount += itemCount;
                        AdapterController controller = nested.controller;
                        int offset = controller.offsetOf(nested);
                        ((MultiTypeListAdapter) controller.host).notifyItemRangeInserted(offset + positionStart, itemCount);
                        // With restore policy 2, the policy is refreshed whenever the count is
                        // positive after the insert. For example, going from 0 to 3 items triggers
                        // it.
                        if (nested.itemCount > 0 && nested.adapter.restorePolicy == 2) {
                            controller.refreshPolicy();
                        }
                        break;
                    }
                default:
                    {
                        RecyclerView view = (RecyclerView) target;
                        view.k(null);
                        AdapterUpdateHelper helper = view.G;
                        if (itemCount < 1) {
                            break;
                        }
                        ArrayList pending = helper.pendingUpdates;
                        // 1 = add
                        pending.add(helper.obtainUpdate(null, 1, positionStart, itemCount));
                        helper.updateTypes |= 1;
                        if (pending.size() == 1) {
                            observer.triggerUpdate();
                        }
                        break;
                    }
            }
        }
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            AdapterObserver observer = (AdapterObserver) (AuthRepository) mObservers.get(i);
            int kind = observer.kind;
            Object target = observer.target;
            switch (kind) {
                case 0:
                    {
                        NestedAdapter nested = (NestedAdapter) target;
                        // The remove path mirrors the insert path: the cached count shrinks by
                        // itemCount before the host hears of the removal at the shifted positions.
                        nested.itemCount -= itemCount;
                        AdapterController controller = nested.controller;
                        int offset = controller.offsetOf(nested);
                        ((MultiTypeListAdapter) controller.host).notifyItemRangeRemoved(offset + positionStart, itemCount);
                        // With restore policy 2, the policy is refreshed once the count drops to
                        // zero or below, for example when removing 3 of 3 items.
                        if (nested.itemCount < 1 && nested.adapter.restorePolicy == 2) {
                            controller.refreshPolicy();
                        }
                        break;
                    }
                default:
                    {
                        RecyclerView view = (RecyclerView) target;
                        view.k(null);
                        AdapterUpdateHelper helper = view.G;
                        if (itemCount < 1) {
                            break;
                        }
                        ArrayList pending = helper.pendingUpdates;
                        // 2 = remove
                        pending.add(helper.obtainUpdate(null, 2, positionStart, itemCount));
                        helper.updateTypes |= 2;
                        if (pending.size() == 1) {
                            observer.triggerUpdate();
                        }
                        break;
                    }
            }
        }
    }

    public final void notifyStateChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            AdapterObserver observer = (AdapterObserver) (AuthRepository) mObservers.get(i);
            int kind = observer.kind;
            Object target = observer.target;
            switch (kind) {
                case 0:
                    ((NestedAdapter) target).controller.refreshPolicy();
                    break;
                default:
                    {
                        RecyclerView view = (RecyclerView) target;
                        if (view.F == null) {
                            break;
                        }
                        ItemAdapter adapter = view.O;
                        if (adapter != null) {
                            // Any ordinal other than 1 and 2, such as 0, always requests layout.
                            // With ordinal 1, an adapter whose itemCount is 0 skips the request.
                            int ordinal = Ordinals.ordinal(adapter.restorePolicy);
                            // Policy 1 restores only when non-empty, policy 2 never restores.
                            if (ordinal != 1 ? ordinal != 2 : adapter.itemCount() > 0) {
                                view.requestLayout();
                            }
                        }
                        break;
                    }
            }
        }
    }
}
