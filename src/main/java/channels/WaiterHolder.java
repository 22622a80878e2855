/*
 * Wraps a single TaskDispatcher so it can be held and printed as WaiterEB(...) by toString.
 */
package channels;

import concurrency.TaskDispatcher;

public final class WaiterHolder {
    public final TaskDispatcher waiter;

    public WaiterHolder(TaskDispatcher taskDispatcher) {
        this.waiter = taskDispatcher;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
