/*
 * Wraps a flow source and forwards collect and getValue unchanged to it, so the source can be
 * handed out as both a LocationEngine and a FlowCollector.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class DelegatingDeferred implements LocationEngine, FlowCollector {
    public final LocationEngine delegate;

    public DelegatingDeferred(FlowSource flow) {
        this.delegate = flow;
    }

    @Override
    public final Object collect(LanbevanViewModel lanbevanViewModel, Continuation continuation) {
        return this.delegate.collect(lanbevanViewModel, continuation);
    }

    @Override
    public Object getValue() {
        return this.delegate.getValue();
    }
}
