/*
 * A two-argument function whose behaviour is chosen by kind. Kind 0 returns the first argument,
 * kind 1 passes it to StringUtils.verify and returns null, and any other kind returns it cast to
 * ContinuationStack. Every kind casts the second argument to ContextElement, so a value of another
 * type there throws ClassCastException.
 */
package app.concurrent;

import context.ContextElement;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import text.StringUtils;

public final class ReturnFunction extends Lambda implements Function2 {
	public static final ReturnFunction RETURN_FIRST = new ReturnFunction(0);
	public static final ReturnFunction RETURN_NULL = new ReturnFunction(1);
	public static final ReturnFunction RETURN_OBJECT = new ReturnFunction(2);

	public final int kind;

	public ReturnFunction(final int kind) {
		super(2);
		this.kind = kind;
	}

	@SuppressWarnings("DataFlowIssue")
	@Override
	public final Object invoke(final Object a, final Object b) {
		return switch (kind) {
			case 0: {
				final var first = a;
				final ContextElement ignored = (ContextElement) b;
				yield first;
			}
			case 1: {
				StringUtils.verify(a);
				final ContextElement ignored = (ContextElement) b;
				yield null;
			}
			default: {
				final var instance = (ContinuationStack) a;
				final ContextElement ignored = (ContextElement) b;
				yield instance;
			}
		};
	}
}
