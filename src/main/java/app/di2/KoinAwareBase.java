/*
 * Builds a Koin-aware base: construction pulls AppPreferences from the started Koin application
 * and keeps its AldeNix params. The label is computed on the first getLabel call and then cached.
 */
package app.di2;

import app.auth.AppPreferences;
import app.backnav.PredictiveBackAnimLambda;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.aldenix.model.AldeNixParamsModel;
import kotlin.LazyKt;

public abstract class KoinAwareBase implements KoinComponent {
    /**
     * The lazy is read at once, during field initialization, so Koin must already be started
     * before any subclass is built, or construction fails with IllegalStateException.
     */
    public final AldeNixParamsModel scope = ((AppPreferences) LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider(this)).getValue()).getAldeNixParams();
    public final Lazy labelLazy;

    public KoinAwareBase() {
        PredictiveBackAnimLambda predictiveBackAnimLambda = new PredictiveBackAnimLambda(25, this);
        this.labelLazy = LazyKt.lazy(predictiveBackAnimLambda);
    }

    public final String getLabel() {
        return (String) this.labelLazy.getValue();
    }

    /** The started Koin, as KoinComponent's default gives it (Java subclasses get no default body). */
    @Override
    public org.koin.core.Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
