/*
 * Keeps one lazily resolved instance and returns it on every later provide call; resolve delegates
 * to the parent only while no instance is cached.
 */
package app.time2;

import org.koin.core.definition.BeanDefinition;

import o9.ProviderException;

import tc.ProviderContext;

/**
 * SingletonProvider resolves its instance once and returns that instance afterwards.
 *
 * Creation is synchronized on the provider.
 */
final public class SingletonProvider extends LocationListener2 {
    public Object instance;
    @Override
    public final Object resolve(ProviderContext providerContext)
            throws ProviderException {
        Object value = instance;
        if (value == null) {
            value = super.resolve(providerContext);
        } else if (value == null) {
            throw new IllegalStateException("Single instance created couldn't return value");
        }
        return value;
    }

    @Override
    public final Object provide(ProviderContext providerContext)
            throws ProviderException {
        // Locking on the provider makes concurrent first calls resolve only once; later calls skip
        // resolution because instance is already set.
        synchronized (this) {
            if (instance == null) {
                instance = resolve(providerContext);
            }
        }
        Object value = instance;
        // Throws when resolution produced null; since null is never cached, the next call would
        // try to resolve again.
        if (value == null) {
            throw new IllegalStateException("Single instance created couldn't return value");
        }
        return value;
    }

    public SingletonProvider(BeanDefinition definition) {
        super(definition);
    }
}
