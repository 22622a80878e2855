package flags;

import kc.i_2;

import kotlin.jvm.internal.Intrinsics;

import re.b_2;
import re.k_2;

import se.d_2;
import se.j_2;

import zb.h_2;

public final class FeatureFlags
{
    public static FeatureFlags instance;
    public final long minimumFetchInterval;
    public final re.b_2 remoteConfig;

    public FeatureFlags() {
        // Throws on the cast if the component does not return a k_2.
        re.b_2 config = ((k_2) h_2.d().c(k_2.class)).a("firebase");
        Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
        this.remoteConfig = config;
        this.minimumFetchInterval = 10L;
    }

    public final boolean getBoolean(String key)
    {
        // Buscar string de config
        j_2 handler = remoteConfig.h;
        d_2 storage = handler.c;

        // A value from the first source that matches neither pattern falls through to the second
        // source instead of returning.
        java.lang.String orDefault = j_2.c(storage, key);
        if (orDefault != null) {
            if (j_2.e.matcher(orDefault).matches()) {
                handler.a(storage.c(), key);
                return true;
            }
            if (j_2.f.matcher(orDefault).matches()) {
                handler.a(storage.c(), key);
                return false;
            }
        }

        // Verificar proximo cache
        String orDefault1 = j_2.c(handler.d, key);
        if (orDefault1 != null) {
            if (j_2.e.matcher(orDefault1).matches()) {
                return true;
            }
            if (j_2.f.matcher(orDefault1).matches()) {
                return false;
            }
        }

        // Neither source holds a matching value, and that includes an absent key: the key and type
        // are passed on and false is returned.
        j_2.d(key, "Boolean");
        return false;

    }

    public final void refresh()
    {
        b_2 config = this.remoteConfig;
        // Passes minimumFetchInterval; this object goes along with the completion step.
        config.g.a(minimumFetchInterval).j(i_2.INSTANCE, new sc.a_2(13)).m(new jc.a_2(10, this));
    }
}
