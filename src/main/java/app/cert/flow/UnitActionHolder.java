/*
 * No-argument action that does nothing and returns Unit, offered as five shared instances. The
 * constructor ignores its number, so all five behave the same. CertConfigCallback uses first as
 * the OK button action of its message dialog.
 */
package app.cert.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitActionHolder extends Lambda implements Function0 {
    public static final UnitActionHolder first = new UnitActionHolder(0);
    public static final UnitActionHolder second = new UnitActionHolder(1);
    public static final UnitActionHolder third = new UnitActionHolder(2);
    public static final UnitActionHolder fourth = new UnitActionHolder(3);
    public static final UnitActionHolder fifth = new UnitActionHolder(4);

    public UnitActionHolder(int i2) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
