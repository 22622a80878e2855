/*
 * Resolves a fresh instance through the parent on every provide call and keeps nothing between
 * calls.
 */
package app.time2;

import org.koin.core.definition.BeanDefinition;

import o9.ProviderException;

import tc.ProviderContext;

/**
 * UnscopedProvider resolves a new instance on every call.
 */
final public class UnscopedProvider extends LocationListener2 {
    @Override
    public final Object provide(ProviderContext providerContext)
            throws ProviderException {
        // There is no lock or caching, so concurrent callers each get their own resolution.
        return resolve(providerContext);
    }
    public UnscopedProvider(BeanDefinition definition) {
        super(definition);
    }
}
