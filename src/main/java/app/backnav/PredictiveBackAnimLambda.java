package app.backnav;

import app.di2.KoinAwareBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument lazy values told apart by kind: 25 is the IP Light scripts' label, the stored HGU
 * password in double quotes.
 */
public final class PredictiveBackAnimLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public PredictiveBackAnimLambda(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 25:
                return "\"" + ((KoinAwareBase) this.owner).scope.passwordHgu + "\"";
            default:
                return Unit.INSTANCE;
        }
    }
}
