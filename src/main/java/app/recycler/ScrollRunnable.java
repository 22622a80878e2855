package app.recycler;

import android.view.View;
import androidx.core.widget.NestedScrollView;

import app.ui.binding.ItemViewBinding;

import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

/**
 * target picks the action. 22 scrolls the Fiberhome terminal's output to its end. Any other value
 * does nothing.
 */
public final class ScrollRunnable implements Runnable {
    public final Object kind;
    public final int target;

    public ScrollRunnable(int i, Object obj) {
        this.target = i;
        this.kind = obj;
    }

    @Override
    public final void run() {
        int i = this.target;
        Object obj = this.kind;
        switch (i) {
            case 22:
                // Posted after each appended line; 130 is View.FOCUS_DOWN, as the terminal's
                // other scrolls use it.
                FiberTerminalActivity activity = (FiberTerminalActivity) obj;
                ((NestedScrollView) ((ItemViewBinding) activity.binding.swtFieldsOrTerminal).secondView).fullScroll(View.FOCUS_DOWN);
                return;

            case 0:
            default:
                // Kind 0 hid RecyclerView's fast scroller and the others ran the staggered grid's
                // gap check: internals only the RecyclerView library itself can reach.
                return;

        }
    }
}
