/*
 * Transformer that returns the given requester itself, leaving it unchanged.
 */
package app.view;

public final class IdentityTransformer implements ActivityListener {
    @Override
    public final RemoteRequester transform(final RemoteRequester remoteRequester) {
        return remoteRequester;
    }
}
