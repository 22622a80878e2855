package handlers;

import app.concurrency.LanbevanSuccessClickListener;
import app.concurrency.RadioCheckListener;

import elements.AbstractElement;
import elements.ElementContext;

public final class DefaultExceptionHandler extends AbstractElement implements LanbevanSuccessClickListener {
    private volatile Object _preHandler = this;

    public DefaultExceptionHandler() {
        super(RadioCheckListener.KEY);
    }

    /**
     * Swallows every exception passed to it: nothing is logged, rethrown or forwarded.
     */
    @Override
    public void handleException(ElementContext context, Throwable exception) {
        // no-op
    }
}
