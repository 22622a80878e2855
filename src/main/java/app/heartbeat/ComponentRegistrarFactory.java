/*
 * Builds one of three component instances from a ComponentHolder, picked by the integer given at
 * construction. Type 0 assembles a HeartBeatManager from the holder's Context, its AppOptions
 * project id, the set of all NavigationHelper components, a UserAgentSource provider and the
 * Executor stored under the given key. Type 1 and every other value pass the key and holder to
 * FirebasePerfRegistrar.b and RemoteConfigRegistrar.a respectively.
 */
package app.heartbeat;

import android.content.Context;

import component.ComponentKey;
import component.InstanceFactory;
import coroutines.AppOptions;
import app.metrics.ComponentHolder;
import useragent.UserAgentSource;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentRegistrarFactory implements InstanceFactory {
    // Selects which component this factory builds
    public final int type;
    /**
     * Key the holder resolves to the Executor in case 0; the other two cases pass it through
     * unchanged.
     */
    public final ComponentKey executor;

    public ComponentRegistrarFactory(ComponentKey executorKey, int type) {
        this.type = type;
        this.executor = executorKey;
    }

    @Override
    public final Object create(ComponentHolder holder) {
        int type = this.type;
        ComponentKey executorKey = this.executor;
        switch (type) {
            case 0:
                Context context = (Context) holder.get(Context.class);
                return new HeartBeatManager(context, ((AppOptions) holder.get(AppOptions.class)).getProjectId(), holder.getAll(ComponentKey.of(NavigationHelper.class)), holder.getProvider(UserAgentSource.class), (Executor) holder.getByKey(executorKey));
            case 1:
                return FirebasePerfRegistrar.b(executorKey, holder);
            default:
                return RemoteConfigRegistrar.a(executorKey, holder);
        }
    }
}
