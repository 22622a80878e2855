package ui.listeners;

import kh.k_2;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-op callback: invoke only returns xg.p_2.a.
 */
public final class UnitCallback extends k_2 implements Function0 {
    public static final UnitCallback instance = new UnitCallback(0);

    public UnitCallback(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return xg.p_2.a;
    }
}
