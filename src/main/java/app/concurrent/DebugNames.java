/*
 * The static initializer resolves two class names and builds a stack trace element for a marker
 * class. Each name comes from a runtime lookup when that lookup succeeds, and from a fixed string
 * otherwise. INITIAL_VALUE is always zero.
 */
package app.concurrent;

import app.scheduling.ActivityUtils;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import result.Tags;
import util.CoroutineUtils;

public abstract class DebugNames {
	public static final int INITIAL_VALUE;

	static {
		INITIAL_VALUE = 0;
		final var exception = new Exception();
		final var completionPlus = "_COROUTINE.".concat(ActivityUtils.class.getSimpleName());
		// Element 0 of a freshly created exception is this initializer's own frame, which supplies
		// the file name and line number.
		final var elPlus = exception.getStackTrace()[0];
		new StackTraceElement(completionPlus, "_", elPlus.getFileName(), elPlus.getLineNumber());
		// class names are looked up at runtime, falling back to the known names if the lookup fails
		String baseContinuation = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
		Object baseName;
		try {
			baseName = BaseContinuationImpl.class.getCanonicalName();
		} catch (final Throwable e) {
			baseName = CoroutineUtils.createFailure(e);
		}
		// A null failure means the lookup succeeded, so only then does the looked-up name replace
		// the default.
		if (Tags.exceptionOrNull(baseName) == null) {
			baseContinuation = (String) baseName;
		}
		Object coroutineName;
		try {
			coroutineName = DebugNames.class.getCanonicalName();
		} catch (final Throwable e) {
			coroutineName = CoroutineUtils.createFailure(e);
		}
		if (Tags.exceptionOrNull(coroutineName) != null) {
			coroutineName = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
		}
		final var marker = (String) coroutineName;
	}
}
