/*
 * Each createViewHolder call returns a new StableIdViewHolder holding this provider.
 */
package app.recycler;

public final class StableIdProvider implements ViewHolderFactory {
    public long stableId;

    @Override
    public ViewHolderBase createViewHolder() {
        return new StableIdViewHolder(this);
    }
}
