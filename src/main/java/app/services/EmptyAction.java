/*
 * A no-argument function that does nothing and returns Unit. It has two shared instances, and the
 * constructor ignores its integer argument.
 */
package app.services;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction DEFAULT = new EmptyAction(0);
    public static final EmptyAction ALTERNATE = new EmptyAction(1);

    public EmptyAction(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
