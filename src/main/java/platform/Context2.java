package platform;

import android.content.Context;

/** The Android context the positioning code runs in (the application context). */
public class Context2 {

    public final Context context;

    public Context2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
