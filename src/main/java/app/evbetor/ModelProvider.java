/*
 * Supplies shared no-argument Kotlin functions. The index-2 instance returns the router data held
 * in RouterSession at the moment it is invoked. Every other index returns Unit and so acts as a
 * no-op callback, such as the OK action in MainCallback.
 */
package app.evbetor;

import app.lp.RouterSession;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModelProvider extends Lambda implements Function0 {
    public final int index;
    public static final ModelProvider EMPTY_ZERO = new ModelProvider(0);
    public static final ModelProvider EMPTY_ONE = new ModelProvider(1);
    public static final ModelProvider MODEL_PROVIDER = new ModelProvider(2);
    public static final ModelProvider EMPTY_THREE = new ModelProvider(3);

    public ModelProvider(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 2:
                return RouterSession.evbeTor;
            default:
                return unit;
        }
    }
}
