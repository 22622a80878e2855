package app.wifi;

import android.util.Log;

import logging.EventLog;
import logging.EventPayloads;
import util.CoroutineUtils;

public final class RunnableTask implements Runnable {
	public final int kind;
	public final Object target;
	public final int argument;

	public RunnableTask(final int argument, final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@SuppressWarnings({"StatementWithEmptyBody", "ResultOfMethodCallIgnored"})
	@Override
	public final void run() {
		// kind picks the cast of target and the action: 0 handles a ranging failure, 1 calls
		// cancel, 2 sets state, 3 smooth-scrolls, and any other kind updates a navigation item. A
		// mismatched target throws ClassCastException.
		switch (kind) {
			case 0: {
				final var adapter = ((RangingCallback) target).adapter;
				final var code = argument;
				synchronized (adapter) {
					// A failure that arrives while no ranging is in progress is only logged, and
					// returning here also skips rangeNext.
					if (!adapter.hasPendingScan()) {
						adapter.log.log(4, "received ranging failure while ranging was not in progress");
						return;
					}
					// Elapsed time must be read before the timer field is nulled on the next line.
					final long elapsed = adapter.pendingScanStamp.age();
					adapter.pendingScanStamp = null;
					if (adapter.isLogEnabled()) {
						EventLog.record(EventPayloads.rangingEvent(null, null, null, elapsed, false,
						CoroutineUtils.toCode(adapter.rangingType), adapter.rttBurstSize));
					}
					// All ranging state is cleared together, and the burst size goes back to -1.
					adapter.lastRangingTime = elapsed;
					adapter.pendingBssids.clear();
					adapter.pendingScanResults.clear();
					adapter.scanResultsByBssid.clear();
					adapter.outOfRangeTimers.clear();
					adapter.maxRangingAps = 0;
					adapter.rangingType = null;
					adapter.rttBurstSize = -1;
					adapter.log.log(5, "ranging request failed: %d", code);
				}
				((RangingCallback) target).adapter.rangeNext();
				return;
			}
			case 1: {
				// The libraries' own runnable (RunnableTaskLibraryKinds) does nothing here.
				return;
			}
			case 2: {
				// The libraries' own runnable (RunnableTaskLibraryKinds) does nothing here.
				return;
			}
			case 3: {
				// The libraries' own runnable (RunnableTaskLibraryKinds) does nothing here.
				return;
			}
			default: {
				// The libraries' own runnable (RunnableTaskLibraryKinds) does nothing here.
				return;
			}
		}
	}
}
