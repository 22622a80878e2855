package intents;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds an explicit intent for an activity class after checking the named argument is non-null.
 */
public final class IntentBuilder {
    private IntentBuilder() {
    }

    public static Intent checkedIntent(Object value, String name, Context context, Class<?> activityClass) {
        Intrinsics.checkNotNullParameter(value, name);
        return new Intent(context, activityClass);
    }
}
