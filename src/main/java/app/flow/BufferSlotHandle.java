/*
 * Handle for one entry a ring buffer holds together with a waiting continuation; dispose, under
 * the buffer's lock, empties that entry's slot and then calls the buffer's advanceHead.
 */
package app.flow;

import app.concurrency.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class BufferSlotHandle implements DisposableHandle {
    public final Continuation continuation;
    public final RingBuffer buffer;
    public final long sequence;
    public final Object value;

    public BufferSlotHandle(RingBuffer buffer, long seq, Object value, CancellableContinuation continuation) {
        this.buffer = buffer;
        this.sequence = seq;
        this.value = value;
        this.continuation = continuation;
    }

    @Override
    public void dispose() {
        synchronized (this.buffer) {
            if (this.sequence >= this.buffer.head()) {
                Object[] slots = this.buffer.slots;
                Intrinsics.checkNotNull(slots);
                // Masking relies on a power-of-two slot count: sequence 13 with 8 slots gives
                // index 5.
                int idx = ((int) this.sequence) & (slots.length - 1);
                // Clears only if the slot still holds this handle.
                if (slots[idx] == this) {
                    LazyKt.setSlot(slots, this.sequence, LazyKt.EMPTY);
                    this.buffer.advanceHead();
                }
            }
        }
    }
}
