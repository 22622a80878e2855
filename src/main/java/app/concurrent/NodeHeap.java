/*
 * An array-backed binary min-heap of HeapTask entries ordered by compareTo, with the root at slot
 * 0 and the children of slot i at 2i+1 and 2i+2. Each task stores its slot in index and its owning
 * heap, and swap keeps index current, so removeAt can take out any task by its slot. add grows the
 * array and sifts up, while removeAt fills the gap with the last task and sifts it up or down.
 */
package app.concurrent;

import app.concurrency.HeapTask;
import app.concurrency.TaskHeap;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class NodeHeap {
	/**
	 * Drives the volatile size field by its name, so this string must match the field declaration
	 * exactly.
	 */
	public static final AtomicIntegerFieldUpdater SIZE_UPDATER =
	AtomicIntegerFieldUpdater.newUpdater(NodeHeap.class, "_size$volatile");
	public HeapTask[] items;
	private volatile int _size$volatile;

	public final void add(final HeapTask node) {
		node.setHeap((TaskHeap) this);
		HeapTask[] heap = this.items;
		if (heap == null) {
			heap = new HeapTask[4];
			this.items = heap;
		} else if (SIZE_UPDATER.get(this) >= heap.length) {
			// A full array doubles in size, so 4 slots holding 4 tasks become 8 slots.
			Intrinsics.checkNotNullExpressionValue(this.items = heap = Arrays.copyOf(heap, NodeHeap.SIZE_UPDATER.get(this) * 2), "copyOf(...)");
		}
		final var index = SIZE_UPDATER.get(this);
		SIZE_UPDATER.set(this, index + 1);
		heap[index] = node;
		node.index = index;
		siftUp(index);
	}

	public final HeapTask removeAt(int index) {
		final var heap = this.items;
		Intrinsics.checkNotNull(heap);
		// The size drops first, so it then names the last slot; the index passed in must be below
		// the old size.
		SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
		if (index < SIZE_UPDATER.get(this)) {
			swap(index, SIZE_UPDATER.get(this));
			final var parent = (index - 1) / 2;
			var shouldDownHeap = true;
			if (index > 0) {
				final var it = heap[index];
				Intrinsics.checkNotNull(it);
				final var other = heap[parent];
				Intrinsics.checkNotNull(other);
				// A moved-in task that is smaller than its parent can only rise, so sifting down
				// is skipped.
				if (it.compareTo(other) < 0) {
					swap(index, parent);
					siftUp(parent);
					shouldDownHeap = false;
				}
			}
			if (shouldDownHeap) {
				while (true) {
					final var child = index * 2 + 1;
					if (child >= SIZE_UPDATER.get(this)) {
						break;
					}
					final var a = this.items;
					Intrinsics.checkNotNull(a);
					@SuppressWarnings("IntegerMultiplicationImplicitCastToLong")
					final int rightChild = index * 2 + 2;
					final int swapChildIndex;
					if (rightChild < SIZE_UPDATER.get(this)) {
						final var left = a[rightChild];
						Intrinsics.checkNotNull(left);
						final var right = a[child];
						Intrinsics.checkNotNull(right);
						// Picks the smaller child; on a tie the left child at 2i+1 wins.
						swapChildIndex = left.compareTo(right) < 0 ? rightChild : child;
					} else {
						swapChildIndex = child;
					}
					final var current = a[index];
					Intrinsics.checkNotNull(current);
					final var swapChild = a[swapChildIndex];
					Intrinsics.checkNotNull(swapChild);
					if (current.compareTo(swapChild) <= 0) {
						break;
					}
					swap(index, swapChildIndex);
					index = swapChildIndex;
				}
			}
		}
		// The slot at the new size holds the removed task, which is detached here and then cleared
		// so the array keeps no reference to it.
		final var result = heap[SIZE_UPDATER.get(this)];
		Intrinsics.checkNotNull(result);
		result.setHeap(null);
		result.index = -1;
		heap[SIZE_UPDATER.get(this)] = null;
		return result;
	}

	public final void siftUp(int index) {
		while (index > 0) {
			final var a = this.items;
			Intrinsics.checkNotNull(a);
			@SuppressWarnings("IntegerDivisionInFloatingPointContext")
			final var parent = (index - 1) / 2;
			final Comparable current = a[parent];
			Intrinsics.checkNotNull(current);
			final var child = a[index];
			Intrinsics.checkNotNull(child);
			if (current.compareTo(child) <= 0) {
				return;
			}
			swap(index, parent);
			index = parent;
		}
	}

	public final void swap(final int i, final int j) {
		final var a = this.items;
		Intrinsics.checkNotNull(a);
		final var newTmp = a[j];
		Intrinsics.checkNotNull(newTmp);
		final var tmp = a[i];
		Intrinsics.checkNotNull(tmp);
		a[i] = newTmp;
		a[j] = tmp;
		newTmp.index = i;
		tmp.index = j;
	}
}
