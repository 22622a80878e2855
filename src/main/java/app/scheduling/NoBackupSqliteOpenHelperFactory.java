package app.scheduling;

import android.content.Context;

public final class NoBackupSqliteOpenHelperFactory implements c3.e_2 {
    public final Context context;

    public NoBackupSqliteOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public final c3.f_2 f(c3.d_2 configuration) {
        Context context = this.context;
        bf.a_2.n(context, "$context");
        String str = configuration.b;
        c3.c_2 callback = configuration.c;
        bf.a_2.n(callback, "callback");
        // A null or empty name throws before any helper is built.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        // Only the name and callback are kept from the given configuration. Both flags are forced
        // to true.
        c3.d_2 configuration2 = new c3.d_2(context, str, callback, true, true);
        return new d3.g_2(configuration2.a, configuration2.b, configuration2.c, configuration2.d, configuration2.e);
    }
}
