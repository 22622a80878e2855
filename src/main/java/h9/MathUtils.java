package h9;

import android.content.Context;

/** Static holder of the application context, set when the app starts. */
public final class MathUtils {
    public static Context context;
}
