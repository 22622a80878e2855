/*
 * Wraps a flow source and forwards collect unchanged to it, exposing it as this package's Flow and
 * a FlowCollector.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class DelegatingFlow implements Flow, FlowCollector {
    public final Flow delegate;

    public DelegatingFlow(FlowSource flow) {
        this.delegate = flow;
    }

    @Override
    public final Object collect(LanbevanViewModel lanbevanViewModel, Continuation continuation) {
        return this.delegate.collect(lanbevanViewModel, continuation);
    }
}
