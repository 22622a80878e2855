package app.dispatch;

import app.certification2.CertificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument initializers told apart by kind: 11 reads the stored order by user for
 * CertificationViewModel's lazy value.
 */
public final class LambdaDispatcher extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public LambdaDispatcher(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                return ((CertificationViewModel) this.owner).orderRepository.getOrderByUser();
            default:
                return Unit.INSTANCE;
        }
    }
}
