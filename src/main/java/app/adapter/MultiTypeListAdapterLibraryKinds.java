package app.adapter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.concurrency.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import app.recycler.b2_2;
import app.recycler.j_2;
import app.recycler.k_2;
import app.recycler.m2_2;
import app.recycler.q0_2;
import app.recycler.u1_2;
import app.recycler.x0_2;
import app.recycler.z1_2;

/**
 * RecyclerView's ConcatAdapter as R8 merged it into MultiTypeListAdapter's mode 8 (the joined sub
 * adapters): its controller, wrappers and view-type storage under short names, reading their
 * package-private members. It cannot compile against recyclerview; MultiTypeListAdapter's mode 8
 * hands on to the served ConcatAdapter instead and nothing of the app starts these. Kept here as
 * they stood; this file is not built.
 */
public final class MultiTypeListAdapterLibraryKinds {

    /** The mode-8 members, under the class they came from. */
    static final class MultiTypeListAdapter extends x0_2 {
    public int mode;
    public Object adapterData;

    /** Mode 8's constructor: the sub adapters, joined. */
    MultiTypeListAdapter(List adapters) {
        // Mode 8 is fixed before the tracker is built, so every overridden method below takes the
        // sub adapter branch for this instance.
        this.mode = 8;
        k_2 tracker = new k_2();
        tracker.c = new ArrayList<>();
        tracker.e = new IdentityHashMap<>();
        tracker.d = new ArrayList<>();
        // f starts with one instance of i0.a_2. Every position lookup below resets the result it
        // got and stores it back into f.
        tracker.f = new i0.a_2();

        tracker.a = this;
        tracker.b = new u.a_2(5);
        tracker.g = j_2.NO_STABLE_IDS;
        tracker.h = new z1_2();

        adapterData = tracker;

        // Sub adapters are added one at a time, in list order.
        for (x0_2 adapter : (List<x0_2>) adapters) {

            k_2 tracker1 = ((k_2)adapterData);
            // The index is always the current size, so the range check cannot fail here and each
            // adapter is appended after the previous one.
            final int index = ((List) tracker1.d).size();
            if (index < 0 || index > ((List) tracker1.d).size()) {
                throw new IndexOutOfBoundsException(
                        "Index must be between 0 and " + ((List) tracker1.d).size() + ". Given:" + index);
            }

            // In stable id mode every sub adapter must have stable ids
            if (tracker1.f()) {
                StringUtils.checkStableIds("All sub adapters must have stable ids when stable id mode is "
                        + "ISOLATED_STABLE_IDS or SHARED_STABLE_IDS", adapter.b);
            } else if (adapter.b) {
                Log.w("ConcatAdapter", "Stable ids in the adapter will be ignored as the ConcatAdapter"
                        + " is configured not to have stable ids");
            }

            // check if already there
            int pos = -1;

            // The search compares by reference (==), not equals(), so two distinct adapters that
            // are equal still both get added.
            for (int i = 0, size = ((List) tracker1.d).size(); i < size; i++) {
                if (((q0_2) ((List) tracker1.d).get(i)).c == adapter) {
                    pos = i;
                    break;
                }
            }
            // An adapter already wrapped is skipped. If the same instance appears twice in the
            // input, only its first position is used.
            if ((pos == -1 ? null : (q0_2) ((List) tracker1.d).get(pos)) != null) {
                continue;
            }

            q0_2 wrapper = new q0_2(adapter,tracker1,
                    (m2_2) tracker1.b,
                    ((b2_2) tracker1.h).a());
            ((List) tracker1.d).add(index, wrapper);

            // if there is an attached parent, notify them
            for (WeakReference attachedView : (List<WeakReference>) tracker1.c) {
                // Views held only through a cleared WeakReference come back as null and are passed
                // over instead of being attached.
                final RecyclerView view = (RecyclerView) attachedView.get();
                if (view != null) {
                    adapter.j(view);
                }
            }

            // Only a wrapper whose e is positive triggers the call on the outer adapter. A wrapper
            // with e of zero adds nothing to the count in b().
            if (wrapper.e > 0) {
                ((MultiTypeListAdapter)tracker1.a).h(tracker1.b(wrapper), wrapper.e);
            }
            tracker1.a();
        }

        // This runs after every sub adapter is in place. It passes the same f() value that decided
        // above whether each sub adapter had to have stable ids.
        this.r(((k_2)adapterData).f());
    }

    /** Mode 8 of getItemId. */
    long itemId(int position) {
                k_2 adapterData =  ((k_2)this.adapterData);
                i0.a_2 position2 = adapterData.d(position);
                q0_2 wrapper = (q0_2) position2.c;
                int localPosition = position2.b;
                // The sub adapter answers for its own local position, and wrapper.b then maps that
                // id before it is returned.
                long previousItemId = wrapper.c.c(localPosition);
                long itemId = wrapper.b.b(previousItemId);
                // release the cached position for reuse
                position2.a = false;
                position2.c = null;
                position2.b = -1;
                // The lookup result is cleared before being stored back, so it keeps no reference
                // to the wrapper between calls.
                adapterData.f = position2;
                return itemId;
    }

    /** Mode 8 of getItemCount. */
    int itemCount() {
                // Mode 8 total is the sum of e over every wrapper, in concatenation order. With no
                // sub adapters this is 0.
                int count = 0;

                for (q0_2 wrapper : (List<q0_2>) ((k_2)this.adapterData).d) {
                    count += wrapper.e;
                }

                return count;
    }

    /** Mode 8 of getItemViewType. */
    int itemViewType(int position) {
                k_2 adapterData =   ((k_2)this.adapterData);
                i0.a_2 position2 = adapterData.d(position);
                q0_2 wrapper = (q0_2) position2.c;
                int localPosition = position2.b;
                int localViewType = wrapper.c.d(localPosition);
                int type = wrapper.a.c(localViewType);
                position2.a = false;
                position2.c = null;
                position2.b = -1;
                adapterData.f = position2;
                return type;
    }

    /** Mode 8 of onAttachedToRecyclerView. */
    void attached(RecyclerView view) {
                k_2 adapterData = ((k_2)this.adapterData);

                // check if already there
                for (int i = 0, size = ((List) adapterData.c).size(); i < size; i++) {
                    WeakReference<RecyclerView> ref = (WeakReference<RecyclerView>) ((List) adapterData.c).get(i);
                    if (ref.get() == view) {
                        // A view already registered returns before the sub adapters hear of it, so
                        // each sub adapter sees one j() per RecyclerView.
                        return;
                    }
                }

                ((List) adapterData.c).add(new WeakReference<>(view));

                // The view is added to c first, then forwarded to every current sub adapter.
                for (q0_2 wrapper : (List<q0_2>) adapterData.d) {
                    wrapper.c.j(view);
                }
    }

    /** Mode 8 of onBindViewHolder. */
    void bind(u1_2 holder, int position) {
                k_2 adapterData1 = ((k_2)this.adapterData);
                i0.a_2 previous = adapterData1.d(position);
                ((IdentityHashMap) adapterData1.e).put(holder, (q0_2) previous.c);
                q0_2 wrapper = (q0_2) previous.c;
                int localPosition = previous.b;
                // The sub adapter binds with its local position, not the concatenated one.
                wrapper.c.a(holder, localPosition);
                previous.a = false;
                previous.c = null;
                previous.b = -1;
                adapterData1.f = previous;
    }

    /** Mode 8 of onCreateViewHolder. */
    u1_2 create(RecyclerView parent, int viewType) {
        // Mode 8 maps the global viewType back to the wrapper that issued it, then to that sub
        // adapter's local type.
        q0_2 wrapper = ((m2_2)((k_2)this.adapterData).b).h(viewType);
        int localType = wrapper.a.a(viewType);
        // The sub adapter creates the holder, so its own holder class reaches k() through the
        // wrapper recorded there.
        return wrapper.c.l(parent, localType);
    }

    /** Mode 8 of onDetachedFromRecyclerView. */
    void detached(RecyclerView view) {
                // Walking c from the end means remove(i) never shifts an entry that is still to be
                // checked. Cleared references found on the way are pruned. Entries before the
                // matching view are left as they are.
                k_2 adapterData = ((k_2)this.adapterData);

                // don't receive detached messages anymore
                for (int i = ((List) adapterData.c).size() - 1; i >= 0; i--) {
                    WeakReference<RecyclerView> ref = (WeakReference<RecyclerView>) ((List) adapterData.c).get(i);
                    // some views were released, there is no reason for us to hold onto them
                    if (ref.get() == null) {
                        ((List) adapterData.c).remove(i);
                        continue;
                    } else if (ref.get() == view) {
                        ((List) adapterData.c).remove(i);
                        // Stops at the matching view. The sub adapters below are told of the
                        // detach whether or not the view was found.
                        break;
                    }
                }

                for (q0_2 wrapper : (List<q0_2>) adapterData.d) {
                    wrapper.c.m(view);
                }
    }

    /** Mode 8 of onFailedToRecycleView. */
    boolean failedToRecycle(u1_2 holder) {
                k_2 adapterData = ((k_2)this.adapterData);
                // A holder is only known here if k() bound it in mode 8. Both outcomes drop or
                // reject it, so each holder is released at most once.
                q0_2 wrapper = (q0_2) ((IdentityHashMap) adapterData.e).get(holder);
                if (wrapper != null) {
                    boolean method = wrapper.c.n(holder);
                    ((IdentityHashMap) adapterData.e).remove(holder);
                    return method;
                } else {
                    // Reached when the holder was never bound through this adapter, or was already
                    // released by n() or q().
                    throw new IllegalStateException("Cannot find wrapper for " + holder
                            + ", seems like it is not bound by this adapter: " + adapterData);
                }
    }

    /** Mode 8 of onViewAttachedToWindow and onViewDetachedFromWindow. */
    void window(u1_2 holder, boolean attached) {
        if (attached) {
                ((k_2)this.adapterData).e(holder).c.o(holder);
        } else {
                ((k_2)this.adapterData).e(holder).c.p(holder);
        }
    }

    /** Mode 8 of onViewRecycled. */
    void recycled(final u1_2 holder) {
                k_2 adapterData = ((k_2)this.adapterData);
                // Same lookup and removal as n(), but it returns nothing.
                q0_2 wrapper = (q0_2) ((IdentityHashMap) adapterData.e).get(holder);
                if (wrapper != null) {
                    wrapper.c.q(holder);
                    ((IdentityHashMap) adapterData.e).remove(holder);
                } else {
                    throw new IllegalStateException("Cannot find wrapper for " + holder
                            + ", seems like it is not bound by this adapter: " + adapterData);
                }
    }

    /** setItemState's change notice. */
    void changed(int position) {
        this.a.d(position, 1, null);
    }
    }
}
