/*
 * Declares a channel's receiving side: cancellation, receiving via a select clause, suspended
 * sending, iteration and polling.
 */
package channels;

import dispatch.SelectClause;

import suspension.SendWaiter;

import java.util.concurrent.CancellationException;

public interface ChannelReceiver {
    void cancel(CancellationException cancellationException);

    Object receive(SelectClause selectClause);

    Object sendSuspend(SendWaiter sendWaiter);

    LocationListener2 iterator();

    Object poll();
}
