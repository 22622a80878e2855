package app.di3;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.convert.GsonConverterFactory;
import app.model.TopicOperationQueue;

import adapter.CallAdapterRegistry;
import json.JsonOptions;

import http.HttpClientConfig;
import http.HttpUrl;
import http.ServiceCall;

import network.ApiInterceptor;
import network.Platform;
import network.Retrofit;

/**
 * Holds shared JSON option sets and builds API clients for a base URL.
 */
public abstract class ApiFactory {
    public static final JsonOptions jsonDefault;
    public static final JsonOptions jsonStrict;
    public static final JsonOptions jsonLenient;
    public static final JsonOptions jsonCompact;
    public static final JsonOptions jsonNullable;

    static {
        // Runs once, on first use of the class. Each options object starts from new
        // JsonOptions(false) and is configured by its own module before it is stored. The five are
        // separate objects, so configuring one leaves the others unchanged.
        KoinModules coreModule = KoinModules.coreModule;
        JsonOptions defaultOptions = new JsonOptions(false);
        coreModule.invoke(defaultOptions);
        jsonDefault = defaultOptions;
        KoinModules featureModule = KoinModules.featureModule;
        JsonOptions strictOptions = new JsonOptions(false);
        featureModule.invoke(strictOptions);
        jsonStrict = strictOptions;
        KoinModules sessionModule = KoinModules.sessionModule;
        JsonOptions lenientOptions = new JsonOptions(false);
        sessionModule.invoke(lenientOptions);
        jsonLenient = lenientOptions;
        KoinModules repositoryModule = KoinModules.repositoryModule;
        JsonOptions compactOptions = new JsonOptions(false);
        repositoryModule.invoke(compactOptions);
        jsonCompact = compactOptions;
        KoinModules databaseModule = KoinModules.databaseModule;
        JsonOptions nullableOptions = new JsonOptions(false);
        databaseModule.invoke(nullableOptions);
        jsonNullable = nullableOptions;
    }

    public static final Retrofit createApi(HttpClientConfig config, String baseUrl) {
        // The queue serves as the builder. Its separator holds converter factories and its queue
        // holds call adapter factories. Its key holds the base URL and its prefs the client
        // config.
        TopicOperationQueue topicOperationQueue = new TopicOperationQueue();
        topicOperationQueue.separator = new ArrayList();
        topicOperationQueue.queue = new ArrayList();
        GsonConverterFactory factory = new GsonConverterFactory(new Gson());
        List list = (List) topicOperationQueue.separator;
        list.add(factory);
        // Reads a static field of HttpUrl; the value itself is not used.
        char[] hexDigits = HttpUrl.HEX_DIGITS;
        // Where set, magictool.backend.url (e.g. http://127.0.0.1:8089) replaces scheme, host and
        // port of every base URL; the path stays.
        String backendUrl = System.getProperty("magictool.backend.url");
        if (backendUrl != null && !backendUrl.isEmpty()) {
            java.net.URI backend = java.net.URI.create(backendUrl);
            baseUrl = backend.getScheme() + "://" + backend.getRawAuthority() + java.net.URI.create(baseUrl).getRawPath();
        }
        HttpUrl url = ServiceCall.parse(baseUrl);
        List pathSegments = url.pathSegments;
        // The base URL must end in a slash, which leaves an empty last path segment. A path of
        // /api/ gives the segments "api" and "" and passes; /api gives only "api" and throws.
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            topicOperationQueue.key = url;
            topicOperationQueue.prefs = config;
            Executor executor = (Executor) topicOperationQueue.executor;
            Executor androidMainExecutor = executor;
            // When the builder has no executor, the platform default is used for the call
            // adapters.
            if (executor == null) {
                androidMainExecutor = Platform.defaultExecutor;
            }
            CallAdapterRegistry callAdapterRegistry = Platform.callAdapterRegistry;
            List defaultCallAdapters = callAdapterRegistry.defaultCallAdapterFactories(androidMainExecutor);
            // Call adapters from the builder come before the platform defaults in the final list.
            List callAdapters = new ArrayList((Collection) topicOperationQueue.queue);
            callAdapters.addAll(defaultCallAdapters);
            List defaultConverters = callAdapterRegistry.defaultConverterFactories();
            // Sized for exactly what is added: the ApiInterceptor, the builder converters, then
            // the defaults. With the one Gson factory and two default converters that is 1 + 1 + 2
            // = 4.
            ArrayList factories = new ArrayList(defaultConverters.size() + 1 + list.size());
            // Order is kept as added: ApiInterceptor(0) first, then the Gson factory, then the
            // platform defaults.
            factories.add(new ApiInterceptor(0));
            factories.addAll((List) topicOperationQueue.separator);
            factories.addAll(defaultConverters);
            // Both lists are new copies wrapped read-only. Later changes to the builder lists do
            // not reach the returned client, and the client cannot change these lists.
            List converterFactories = Collections.unmodifiableList(factories);
            List callAdapterFactories = Collections.unmodifiableList(callAdapters);
            defaultCallAdapters.size();
            return new Retrofit(config, (HttpUrl) topicOperationQueue.key, converterFactories, callAdapterFactories, topicOperationQueue.running);
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + url);
    }
}
