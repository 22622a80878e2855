/*
 * Holds a Keycloak auth API, an error mapper and the IO dispatcher together for repository work;
 * it only stores them and has no methods of its own.
 */
package app.remote;

import api.KeycloakAuthApi;

import app.net.ErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class DispatchedRepositoryBase {

    @NotNull
    public final KeycloakAuthApi api;

    @NotNull
    public final ErrorMapper errorMapper;

    @NotNull
    public final CoroutineDispatcher dispatcher;

    public DispatchedRepositoryBase(@NotNull KeycloakAuthApi api, @NotNull ErrorMapper storage) {
        // The dispatcher is always Dispatchers.IO; callers cannot choose another.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.api = api;
        this.errorMapper  = storage;
        this.dispatcher = dispatcher;
    }
}
