/*
 * Holds the network API and error mapper used by remote fetches, along with the IO dispatcher
 * intended for running them. Fields are set once in the constructor and never change.
 */
package app.remote;

import api.MagicToolV3Api;
import app.net.ErrorMapper;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteRepository {
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public final MagicToolV3Api database;
    public final ErrorMapper service;


    public RemoteRepository(MagicToolV3Api api, ErrorMapper errorMapper) {

        // Field initializers run before the constructor body, so this check sees the value already
        // taken from Dispatchers.getIO().
        Intrinsics.checkNotNullParameter(this.dispatcher, "dispatcher");
        this.database = api;
        this.service = errorMapper;
    }

    /** The API and the mapper, under the names the fetch functions read. */
    public MagicToolV3Api getApi() {
        return this.database;
    }

    /**
     * Returns the mapper given to the constructor, with no copy or null check.
     */
    public ErrorMapper getErrorMapper() {
        return this.service;
    }
}
