/*
 * Shimmer delegate with kind 0 whose isActive answer is the flag fixed at construction.
 */
package app.shimmer;

public final class FlagShimmerDelegate extends ShimmerDelegate {
    public final boolean autoStart;

    public FlagShimmerDelegate(AvailableResourceCoroutine availableResourceCoroutine, boolean initiallyEnabled) {
        super(0, availableResourceCoroutine);
        this.autoStart = initiallyEnabled;
    }

    @Override
    public final boolean isActive() {
        return this.autoStart;
    }
}
