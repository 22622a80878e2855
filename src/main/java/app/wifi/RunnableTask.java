package app.wifi;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;
import logging.EventLog;
import logging.EventPayloads;
import navigation.NavigationItemView;
import util.CoroutineUtils;
import widget.StateController;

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
					if (!adapter.isRangingInProgress()) {
						adapter.logger.log(4, "received ranging failure while ranging was not in progress");
						return;
					}
					// Elapsed time must be read before the timer field is nulled on the next line.
					final long elapsed = adapter.rangingTimer.elapsed();
					adapter.rangingTimer = null;
					if (adapter.isEventLoggingEnabled()) {
						EventLog.record(EventPayloads.rangingEvent(null, null, null, elapsed, false,
						CoroutineUtils.describe(adapter.rangingRequest), adapter.requestId));
					}
					// All per-request state is cleared together, and requestId goes back to -1.
					adapter.lastRangingTime = elapsed;
					adapter.currentTargets.clear();
					adapter.currentResults.clear();
					adapter.currentResponders.clear();
					adapter.currentMeasurements.clear();
					adapter.rangingCount = 0;
					adapter.rangingRequest = null;
					adapter.requestId = -1;
					adapter.logger.log(5, "ranging request failed: %d", code);
				}
				((RangingCallback) target).adapter.rangeNext();
				return;
			}
			case 1: {
				final var service = (SystemForegroundService) target;
				final var id = argument;
				service.G.cancel(id);
				break;
			}
			case 2: {
				final var dialog = (StateController) target;
				final var behavior = argument;
				dialog.setState(behavior);
				break;
			}
			case 3: {
				final var fragment = (com.google.android.material.datepicker.k_2) target;
				final var position = argument;
				final RecyclerView recyclerView = fragment.I0;
				if (!recyclerView.c0) {
					final var layout = recyclerView.P;
					if (layout == null) {
						// With no layout manager, the scroll is dropped and only logged.
						Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
					} else {
						layout.J0(recyclerView, position);
					}
				}

				break;
			}
			default: {
				final var view = (NavigationItemView) target;
				view.updateState(argument);
				break;
			}
		}
	}
}
