/*
 * Serves either as an iterator over an IndexedMap, skipping slots whose key is negative and
 * failing fast on outside changes, or as a view tag property that uses the native accessors at or
 * above a minimum SDK level. Below that level, it reads a type-checked view tag and writes one
 * only when the value changes. Which constructor ran decides how every field is read, so methods
 * from one role must not be called on an object built for the other.
 */
package positioning;

import android.os.Build;
import android.view.View;

import checks.ParameterChecks;
import collections.IndexedMap;
import view.AccessibilityHelper;
import view.DelegateAdapter;
import view.DelegateWrapper;
import view.ViewSupport;

import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.WeakHashMap;

/**
 * Serves either as an iterator over an {@link IndexedMap} or as a view tag
 * property; the fields hold different data in each role.
 */
public abstract class ViewTagIterator {
    // iterator: current index; tag property: tag key
    public int index;
    // iterator: the map; tag property: the value class
    public Serializable map;
    // iterator: expected modification count; tag property: change type
    public int modCount;
    // iterator: last returned index; tag property: minimum SDK level
    public int lastIndex;

    public ViewTagIterator(IndexedMap map) {
        ParameterChecks.checkNotNull(map, "map");
        this.map = map;
        this.lastIndex = -1;
        // Snapshots the map's modification count; -1 in lastIndex means no element has been
        // returned yet.
        this.modCount = map.modCount;
        skipInvalid();
    }

    public ViewTagIterator(int tagKey, Class type, int changeType, int minSdk) {
        this.index = tagKey;
        this.map = type;
        this.modCount = changeType;
        this.lastIndex = minSdk;
    }

    public abstract int getCount();

    public final void checkForComodification() {
        if (((IndexedMap) this.map).modCount != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object obj);

    public final Object getTagValue(View view) {
        // Below the SDK level, a tag that is missing or of the wrong class yields null.
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            return getValue(view);
        }
        Object tag = view.getTag(this.index);
        if (((Class) this.map).isInstance(tag)) {
            return tag;
        }
        return null;
    }

    public final void skipInvalid() {
        while (true) {
            int i = this.index;
            IndexedMap indexedMap = (IndexedMap) this.map;
            // A negative key marks an empty slot; the loop stops at the first non-negative key or
            // at size.
            if (i >= indexedMap.size || indexedMap.keys[i] >= 0) {
                return;
            }
            this.index = i + 1;
        }
    }

    public final void setTagValueIfChanged(View view, Object value) {
        // Below the SDK level, the tag is written only when valueDiffers reports a change.
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            setValue(view, value);
        } else if (valueDiffers(getTagValue(view), value)) {
            // touches the support class so that it is initialized
            WeakHashMap viewMap = ViewSupport.viewMap;
            View.AccessibilityDelegate delegate = AccessibilityHelper.getDelegate(view);
            DelegateAdapter adapter;
            // Reuses a wrapper's adapter, wraps a plain delegate, or creates an empty adapter when
            // none is set.
            if (delegate == null) {
                adapter = null;
            } else if (delegate instanceof DelegateWrapper) {
                adapter = ((DelegateWrapper) delegate).adapter;
            } else {
                adapter = new DelegateAdapter(delegate);
            }
            if (adapter == null) {
                adapter = new DelegateAdapter();
            }
            ViewSupport.setDelegate(view, adapter);
            view.setTag(this.index, value);
            // The change type stored in modCount is passed as the flags.
            ViewSupport.setFlags(view, this.modCount);
        }
    }

    public final boolean hasNext() {
        // Does not check for comodification.
        return this.index < ((IndexedMap) this.map).size;
    }

    public abstract boolean valueDiffers(Object obj, Object obj2);

    public final void remove() {
        checkForComodification();
        // Calling remove twice without advancing throws, since a successful removal resets
        // lastIndex to -1.
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.".toString());
        }
        ((IndexedMap) this.map).ensureWritable();
        ((IndexedMap) this.map).removeAt(this.lastIndex);
        this.lastIndex = -1;
        // Re-syncs after its own removal so that iteration can continue without a
        // ConcurrentModificationException.
        this.modCount = ((IndexedMap) this.map).modCount;
    }

    public ViewTagIterator() {}
}
