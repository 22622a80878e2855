/*
 * Pairs a BoundedList sized by capacity with a HashMap of entries and a size counter that starts
 * at 0. toString renders each map value as a bracketed list.
 */
package app.wifi2;

import util.BoundedList;
import app.wifi.ApInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public final class ApBucketMap {
	public final long capacity;

	public final BoundedList lruCache;
	public final HashMap entries;
	public int size;

	public ApBucketMap(long capacity) {
		this.capacity = capacity;
		lruCache = new BoundedList(capacity);
		entries = new HashMap<>();
		size = 0;
	}

	@Override
	public final String toString() {
		// Writes one bracketed, comma-separated line per entry, in HashMap order. Each value must
		// be a BoundedList whose items are ApInfo.
		StringBuilder sb = new StringBuilder();

		Iterator iter = entries.entrySet().iterator();

		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();

			sb.append("[");

			boolean first = true;
			// The cast needs each value's items to be a LinkedList; any other list type throws
			// ClassCastException.
			for (ApInfo scan : (LinkedList<ApInfo>) ((BoundedList) entry.getValue()).items) {
				if (!first) {
					sb.append(", ");
				}

				sb.append(scan.toString());

				first = false;
			}

			sb.append("]\n");
		}

		// Drops the final newline. Each entry adds at least "[]\n", so the check skips only an
		// empty map, which yields an empty string.
		if (sb.length() > 1) {
			sb.deleteCharAt(sb.length() - 1);
		}

		return sb.toString();
	}
}
