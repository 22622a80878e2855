/*
 * Every call to createViewHolder returns the same ListenerDispatcher, created once with this
 * factory, rather than a new holder.
 */
package app.recycler;

import app.async.ListenerDispatcher;

public final class HolderProvider implements ViewHolderFactory {
    public final ListenerDispatcher provider = new ListenerDispatcher(2, this);

    @Override
    public ViewHolderBase createViewHolder() {
        return this.provider;
    }
}
