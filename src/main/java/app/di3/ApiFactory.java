package app.di3;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;

import org.koin.core.module.Module;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the app's five Koin modules, each defined by its KoinModules variant, and builds API
 * clients for a base URL.
 */
public abstract class ApiFactory {
    public static final Module jsonDefault;
    public static final Module jsonStrict;
    public static final Module jsonLenient;
    public static final Module jsonCompact;
    public static final Module jsonNullable;

    static {
        // Runs once, on first use of the class. Each module starts from new Module(false) and is
        // filled by its own KoinModules variant before it is stored. The five are separate
        // objects, so filling one leaves the others unchanged.
        KoinModules coreModule = KoinModules.coreModule;
        Module defaultOptions = new Module(false);
        coreModule.invoke(defaultOptions);
        jsonDefault = defaultOptions;
        KoinModules featureModule = KoinModules.featureModule;
        Module strictOptions = new Module(false);
        featureModule.invoke(strictOptions);
        jsonStrict = strictOptions;
        KoinModules sessionModule = KoinModules.sessionModule;
        Module lenientOptions = new Module(false);
        sessionModule.invoke(lenientOptions);
        jsonLenient = lenientOptions;
        KoinModules repositoryModule = KoinModules.repositoryModule;
        Module compactOptions = new Module(false);
        repositoryModule.invoke(compactOptions);
        jsonCompact = compactOptions;
        KoinModules databaseModule = KoinModules.databaseModule;
        Module nullableOptions = new Module(false);
        databaseModule.invoke(nullableOptions);
        jsonNullable = nullableOptions;
    }

    public static final Retrofit createApi(Call.Factory config, String baseUrl) {
        // The builder holds the converter factories, the base URL and the client config; the
        // platform's default call adapters and converters are added when it builds.
        Retrofit.Builder topicOperationQueue = new Retrofit.Builder();
        GsonConverterFactory factory = GsonConverterFactory.create(new Gson());
        topicOperationQueue.addConverterFactory(factory);
        // Where set, magictool.backend.url (e.g. http://127.0.0.1:8089) replaces scheme, host and
        // port of every base URL; the path stays.
        String backendUrl = System.getProperty("magictool.backend.url");
        if (backendUrl != null && !backendUrl.isEmpty()) {
            java.net.URI backend = java.net.URI.create(backendUrl);
            baseUrl = backend.getScheme() + "://" + backend.getRawAuthority() + java.net.URI.create(baseUrl).getRawPath();
            // Full addresses (the documents' downloads) go to the same host.
            Call.Factory client = config;
            HttpUrl target = HttpUrl.get(backendUrl);
            config = request -> client.newCall(request.newBuilder().url(request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build());
        }
        HttpUrl url = HttpUrl.get(baseUrl);
        List pathSegments = url.pathSegments();
        // The base URL must end in a slash, which leaves an empty last path segment. A path of
        // /api/ gives the segments "api" and "" and passes; /api gives only "api" and throws.
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            topicOperationQueue.baseUrl(url);
            topicOperationQueue.callFactory(config);
            return topicOperationQueue.build();
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + url);
    }
}
