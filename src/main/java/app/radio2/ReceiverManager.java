/*
 * Manages a broadcast receiver and routes phase-tagged events to four abstract handlers.
 * Subclasses supply the IntentFilter, the name resolution and the handlers. register and
 * unregister need a BackInvokedListener as owner for its context. dispatch instead reads owner as
 * the minimum ScanPhase and receiver as an optional Set of allowed names. Which constructor was
 * used therefore decides which of these methods can run.
 */
package app.radio2;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import config.ScanConfig;
import app.ui2.BackInvokedListener;
import errors.DetectionException;
import errors.ScanException;
import app.location.xml.OperatorLookup;
import phase.ScanPhase;
import app.util.ItemFilter;
import app.wifi.DispatchingReceiver;

import java.util.Set;

public abstract class ReceiverManager implements ItemFilter
{
    public final Object owner;
    public Object receiver;

    /**
     * A null receiver here means dispatch applies no name filter.
     */
    public ReceiverManager(final ScanPhase owner) {
        this.receiver = null;
        this.owner = owner;
    }

    /**
     * The config is kept in the receiver slot, and an OperatorLookup built from it becomes the
     * owner.
     */
    public ReceiverManager(final ScanConfig key) {
        final OperatorLookup owner = new OperatorLookup(key);
        this.receiver = key;
        this.owner = owner;
    }

    public ReceiverManager(final BackInvokedListener owner) {
        this.owner = owner;
    }

    public abstract void handleAp(final String p0, final String p1);

    public abstract void handleBle(final String p0, final String p1);

    public abstract void handleGsm(final String p0, final String p1);

    public abstract void handleUmts(final String p0, final String p1);

    public abstract IntentFilter createFilter();

    public abstract int getKind();

    public abstract String getSource() throws DetectionException, ScanException;

    public abstract void onStart();

    public abstract String resolveName(final String p0);

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * That is ignored, and the field is cleared either way.
     */
    public final void unregister() {
        if (this.receiver != null) {
            try {
                ((BackInvokedListener) this.owner).context.unregisterReceiver((BroadcastReceiver) this.receiver);
            }
            catch (IllegalArgumentException ex) {}
            this.receiver = null;
        }
    }

    public final void register() {
        // unregister leaves receiver null, so each register call builds a new DispatchingReceiver.
        this.unregister();
        final IntentFilter filter = this.createFilter();
        // A null or action-less filter leaves nothing registered.
        if (filter != null && filter.countActions() != 0) {
            if (this.receiver == null) {
                this.receiver = new DispatchingReceiver(1, this);
            }
            ((BackInvokedListener) this.owner).context.registerReceiver((BroadcastReceiver) this.receiver, filter);
        }
    }

    public final void dispatch(final ScanPhase scanPhase, final String s, final String s2, final long n) {
        // An event passes when its phase is at or after the owner's phase, and either there is no
        // name set, the phase is past the first, or the name is in the set. For example, with
        // owner phase 0 and a set lacking s, an ordinal-0 event is dropped, while an ordinal-2
        // event reaches handleGsm.
        if (scanPhase.ordinal() >= ((ScanPhase) this.owner).ordinal() && (((Set)this.receiver == null || scanPhase.ordinal() > 0 || ((Set)this.receiver).contains(s)))) {
            final String resolveName = this.resolveName(s2);
            switch (scanPhase.ordinal()) {
                case 0: {
                    this.handleAp(s, resolveName);
                    break;
                }
                case 1: {
                    this.handleBle(s, resolveName);
                    break;
                }
                case 2: {
                    this.handleGsm(s, resolveName);
                    break;
                }
                case 3: {
                    this.handleUmts(s, resolveName);
                    break;
                }
                // Phases with an ordinal above 3 have no handler and throw.
                default: {
                    throw new RuntimeException("Should not reach here!");
                }
            }
        }
    }
}
