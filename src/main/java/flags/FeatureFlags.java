package flags;

import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlags
{
    public static FeatureFlags instance;
    public final long minimumFetchInterval;
    public final FirebaseRemoteConfig remoteConfig;

    public FeatureFlags() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
        this.remoteConfig = config;
        this.minimumFetchInterval = 10L;
    }

    /** The flag's value: the fetched one, else the default, else false. */
    public final boolean getBoolean(String key)
    {
        return remoteConfig.getBoolean(key);
    }

    public final void refresh()
    {
        FirebaseRemoteConfig config = this.remoteConfig;
        // Passes minimumFetchInterval; the fetched values are activated once the fetch succeeds.
        config.fetch(minimumFetchInterval).onSuccessTask(FirebaseExecutors.directExecutor(), unused -> config.activate());
    }

    /** The Remote Config instance, as the sign-in reads it. */
    public final FirebaseRemoteConfig getConfig() {
        return remoteConfig;
    }
}
