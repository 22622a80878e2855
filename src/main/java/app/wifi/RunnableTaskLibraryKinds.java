package app.wifi;

import android.util.Log;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;
import logging.EventLog;
import logging.EventPayloads;
import navigation.NavigationItemView;
import util.CoroutineUtils;
import widget.StateController;

/**
 * The libraries' own runnables R8 merged into RunnableTask (kinds 1 to 3 and the default):
 * WorkManager's foreground notification cancel, BottomSheetBehavior's state settling, the
 * material date picker's scroll and a navigation item update. They read package-private or
 * obfuscated members of work-runtime, material and recyclerview and cannot compile against them;
 * only those libraries start them. Kept here as they stood; this file is not built.
 */
public final class RunnableTaskLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class RunnableTask implements Runnable {
	public final int kind;
	public final Object target;
	public final int argument;

    public final void run() {
        switch (kind) {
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
}
