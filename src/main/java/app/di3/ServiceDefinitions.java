/*
 * Builds the objects of the app's Koin dependency graph, one ServiceDefinitions instance per
 * dependency, each told apart only by its definitionId. When Koin calls invoke with the resolving
 * Scope and the parameter holder, the id picks one branch. That branch resolves the object's own
 * dependencies from the same scope and then constructs it. The graph is layered: a Context feeds
 * preferences and the Room database, an OkHttpClient feeds Retrofit instances for several base
 * URLs, and qualified Retrofits feed API proxies. APIs plus ErrorMapper feed repositories, and
 * repositories plus preferences feed view models. Ids 3 and 16 to 19 share createBaseUrlRetrofit,
 * and any Throwable raised while building leaves invoke unchanged through sneakyThrow.
 */
package app.di3;

import android.content.Context;

import api.DocumentApi;
import api.KeycloakAuthApi;
import api.MagicToolApi;
import api.MagicToolV3Api;
import api.UserApi;

import app.adapter.LanViewModel;
import app.auth.AppPreferences;
import app.cert.flow.CertResultViewModel;
import app.checkout.RouterViewModel;
import app.hgu.AldeNixViewModel;
import app.solsadex.SolsaDexViewModel;
import app.livedata.LiveDataViewModel;
import app.logout.LogoutApi;
import app.main.WanViewModel;
import app.lanbevan.LanbevanDetailViewModel;
import app.net.ErrorMapper;
import app.net.HeadersInterceptor;
import app.remote.DaoRepository;
import app.remote.DispatchedRepositoryBase;
import app.remote.FileSaver;
import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;
import app.remote.TrackingRepository;

import br.com.fenvedor.magictool.data.dao.CertificationDao;
import br.com.fenvedor.magictool.data.dao.NotificationDao;
import br.com.fenvedor.magictool.data.source.database.VivoDatabase;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.error.NoDefinitionFoundException;
import org.koin.core.module.Module;

/**
 * Koin definition lambdas. Each instance builds one dependency, selected by its id.
 */
public final class ServiceDefinitions extends Lambda implements Function2 {

    /** Application preferences built from the application Context (single). */
    public static final ServiceDefinitions CONTEXT_PROVIDER = new ServiceDefinitions(0);

    /** Room database singleton (single). */
    public static final ServiceDefinitions DATABASE_PROVIDER = new ServiceDefinitions(1);

    /** DAO repository (aggregates both DAOs). */
    public static final ServiceDefinitions DAO_PROVIDER = new ServiceDefinitions(2);

    /** Retrofit for the auth realm. */
    public static final ServiceDefinitions AUTH_API_BASE_URL_PROVIDER = new ServiceDefinitions(3);

    /** MagicTool API (B2B), created from the "b2b" Retrofit. */
    public static final ServiceDefinitions B2B_API_CLIENT = new ServiceDefinitions(4);

    /** MagicToolV3 API (B2C), created from the "b2c" Retrofit. */
    public static final ServiceDefinitions B2C_API_CLIENT = new ServiceDefinitions(5);

    /** UserApi (Reg), created from the "reg" Retrofit. */
    public static final ServiceDefinitions REG_API_CLIENT = new ServiceDefinitions(6);

    /** TrackingRepository (B2B): MagicToolApi + ErrorMapper. */
    public static final ServiceDefinitions AUTH_REPOSITORY_PROVIDER = new ServiceDefinitions(7);

    /** RemoteRepository (B2C): MagicToolV3Api + ErrorMapper. */
    public static final ServiceDefinitions B2C_REPOSITORY_PROVIDER = new ServiceDefinitions(8);

    /** DispatchedRepositoryBase: KeycloakAuthApi + ErrorMapper. */
    public static final ServiceDefinitions DEVICE_REPOSITORY_PROVIDER = new ServiceDefinitions(9);

    /** KeycloakAuthApi (Auth), created from the "keycloak" Retrofit. */
    public static final ServiceDefinitions KEYCLOAK_API_CLIENT = new ServiceDefinitions(10);

    /** FileSaver: DocumentApi, UserApi, ErrorMapper and AppPreferences. */
    public static final ServiceDefinitions USER_REPOSITORY_PROVIDER = new ServiceDefinitions(11);

    /** DocumentApi, created from the unqualified Retrofit. */
    public static final ServiceDefinitions LOGIN_API_CLIENT = new ServiceDefinitions(12);

    /** ErrorMapper, stateless. */
    public static final ServiceDefinitions ERROR_MAPPER_PROVIDER = new ServiceDefinitions(13);

    /** HTTP client with timeouts and the HeadersInterceptor. */
    public static final ServiceDefinitions OKHTTP_CLIENT_PROVIDER = new ServiceDefinitions(14);

    /** HeadersInterceptor over AppPreferences. */
    public static final ServiceDefinitions INTERCEPTOR_PROVIDER = new ServiceDefinitions(15);

    /** Retrofit for the B2C app API. */
    public static final ServiceDefinitions B2C_BASE_URL_PROVIDER = new ServiceDefinitions(16);

    /** Retrofit for the Reg API. */
    public static final ServiceDefinitions REG_BASE_URL_PROVIDER = new ServiceDefinitions(17);

    /** Retrofit for the B2B API. */
    public static final ServiceDefinitions B2B_BASE_URL_PROVIDER = new ServiceDefinitions(18);

    /** Retrofit for the default B2C API. */
    public static final ServiceDefinitions TOKEN_HELPER_PROVIDER = new ServiceDefinitions(19);

    /** PythonRemoteSource over LogoutApi. */
    public static final ServiceDefinitions TOKEN_STORE_PROVIDER = new ServiceDefinitions(20);

    /** LogoutApi. */
    public static final ServiceDefinitions TOKEN_CLIENT_PROVIDER = new ServiceDefinitions(21);

    /** WanViewModel. */
    public static final ServiceDefinitions SESSION_VIEW_MODEL_PROVIDER = new ServiceDefinitions(22);

    /** LiveDataViewModel. */
    public static final ServiceDefinitions AUTH_VIEW_MODEL_PROVIDER = new ServiceDefinitions(23);

    /** LanViewModel. */
    public static final ServiceDefinitions PROFILE_VIEW_MODEL_PROVIDER = new ServiceDefinitions(24);

    /** SolsaDexViewModel. */
    public static final ServiceDefinitions DEVICE_VIEW_MODEL_PROVIDER = new ServiceDefinitions(25);

    /** AldeNixViewModel. */
    public static final ServiceDefinitions CERTIFICATE_VIEW_MODEL_PROVIDER = new ServiceDefinitions(26);

    /** RouterViewModel. */
    public static final ServiceDefinitions ACCOUNT_VIEW_MODEL_PROVIDER = new ServiceDefinitions(27);

    /** CertResultViewModel. */
    public static final ServiceDefinitions USER_VIEW_MODEL_PROVIDER = new ServiceDefinitions(28);

    /** LanbevanDetailViewModel. */
    public static final ServiceDefinitions SETTINGS_VIEW_MODEL_PROVIDER = new ServiceDefinitions(29);

    // The view-model definitions under the names KoinModules registers them by.
    public static final ServiceDefinitions CERTIFICATION_VIEW_MODEL2_PROVIDER = SESSION_VIEW_MODEL_PROVIDER;
    /**
     * Each alias is the same object as the constant it copies, not a new instance, so it carries
     * the same definitionId; for example LIVE_DATA_VIEW_MODEL_PROVIDER has id 23 and builds
     * LiveDataViewModel through invoke.
     */
    public static final ServiceDefinitions LIVE_DATA_VIEW_MODEL_PROVIDER = AUTH_VIEW_MODEL_PROVIDER;
    public static final ServiceDefinitions LAN_VIEW_MODEL_PROVIDER = PROFILE_VIEW_MODEL_PROVIDER;
    public static final ServiceDefinitions HOUSE_CERTIFICATION_VIEW_MODEL_PROVIDER = DEVICE_VIEW_MODEL_PROVIDER;
    public static final ServiceDefinitions IP_LIGHT_VIEW_MODEL_PROVIDER = CERTIFICATE_VIEW_MODEL_PROVIDER;
    public static final ServiceDefinitions ROUTER_VIEW_MODEL_PROVIDER = ACCOUNT_VIEW_MODEL_PROVIDER;
    public static final ServiceDefinitions CERT_RESULT_VIEW_MODEL_PROVIDER = USER_VIEW_MODEL_PROVIDER;
    public static final ServiceDefinitions REPOSITORY_API_VIEW_MODEL_PROVIDER = SETTINGS_VIEW_MODEL_PROVIDER;

    /**
     * Selects the branch that invoke and createBaseUrlRetrofit take; it is set once at
     * construction, so one instance always builds the same kind of object. Nothing checks the
     * range: an id above 29 or below 0 falls into each switch's default branch.
     */
    public final int definitionId;

    public ServiceDefinitions(int definitionId) {
        // The 2 passed to the Kotlin Lambda base class is the function arity, matching the two
        // arguments, a Scope and a ParametersHolder, that invoke receives.
        super(2);
        this.definitionId = definitionId;
    }

    /** Builds the Retrofit instance for this definition's base URL. */
    public final Retrofit createBaseUrlRetrofit(Scope $this$factory, ParametersHolder it) {
        // Only ids 3, 16, 17 and 18 have cases. Every branch resolves an unqualified OkHttpClient
        // from the scope and hands it with one base URL to ApiFactory.createApi, so all Retrofits
        // built here use the same client definition and differ only in base URL.
        switch (definitionId) {
            case 3:
                // Both checks throw before any resolution if a null is passed; the strings only
                // label the failing argument in the error message, and the parameter holder is
                // otherwise unused.
                Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return ApiFactory.createApi(
                    (OkHttpClient) $this$factory.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                    "https://auth.fieldapp.example/realms/fieldapp/");
            // Id 16, the B2C app API Retrofit.
            case 16:
                Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return ApiFactory.createApi(
                    (OkHttpClient) $this$factory.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                    "https://b2c.fieldapp.example:443/api/app/v1/");
            // Id 17, the Reg API Retrofit.
            case 17:
                Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return ApiFactory.createApi(
                    (OkHttpClient) $this$factory.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                    "https://reg.fieldapp.example/api/auth/v1/");
            // Id 18, the B2B API Retrofit.
            case 18:
                Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return ApiFactory.createApi(
                    (OkHttpClient) $this$factory.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                    "https://b2b.fieldapp.example/api/");
            // Reached by id 19 and by any id without a case above, so calling this public method
            // directly on, say, the id 7 instance would still return the default B2C Retrofit
            // rather than fail.
            default:
                Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return ApiFactory.createApi(
                    (OkHttpClient) $this$factory.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                    "https://b2c.fieldapp.example/api/");
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Everything inside is wrapped so that any Throwable, checked or not, leaves invoke
        // unchanged through sneakyThrow; for example the MissingAndroidContextException from id 1
        // reaches the caller as itself, not wrapped.
        try {
            // Ids 0 to 28 have explicit cases. Id 29 and any id outside that range reach the
            // default branch and build LanbevanDetailViewModel.
            switch (definitionId) {
                // Each branch casts o to Scope and o1 to ParametersHolder, so a call with other
                // argument types fails with ClassCastException before the null checks run. The
                // labels in the checks (single, factory, viewModel) only appear in error messages
                // and do not change what is built.
                case 0: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Resolves the Context with no qualifier; if none is registered the scope's
                    // own resolution error propagates as is, unlike id 1, which converts that
                    // error.
                    final Context ctx = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);

                    // A new AppPreferences wraps the resolved Context; ids 11, 14, 15, 22, 25, 26
                    // and the default branch all resolve this type from the scope.
                    return new AppPreferences(ctx);
                }
                case 1: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(it, "it");

                    final Context ctx;
                    // Only a failed Context lookup is converted, so a missing Android context
                    // surfaces as MissingAndroidContextException with a fixed message; other
                    // exceptions from the lookup pass through untouched.
                    try {
                        // lets the compiler accept the catch of the checked resolution exception
                        if (false) {
                            throw (NoDefinitionFoundException) null;
                        }
                        // The same unqualified Context lookup as id 0; keeping it alone inside the
                        // try block limits the conversion to this one call.
                        ctx = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                    } catch (NoDefinitionFoundException e) {
                        throw new MissingAndroidContextException("Can't resolve Android context");
                    }

                    // The file name is fixed, so every build of id 1 in the same Context opens the
                    // same on-disk database.
                    final RoomDatabase.Builder builder = Room.databaseBuilder(ctx, VivoDatabase.class, "vivo_database.db");
                    // With this set, Room drops and recreates the tables when the schema version
                    // changes without a matching migration, so stored rows are lost on such an
                    // upgrade instead of the open failing.
                    builder.fallbackToDestructiveMigration();

                    // The cast narrows the generic build result to VivoDatabase, the type id 2
                    // later resolves to reach its DAOs.
                    return (VivoDatabase) builder.build();
                }
                case 2: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // reads ApiFactory's shared field; the value is not used here
                    Module jsonDefault = ApiFactory.jsonDefault;

                    // The database is looked up twice, once per DAO; when it is registered as a
                    // single, both lookups return the same instance, so both DAOs share one
                    // database.
                    CertificationDao certificationDao = ((VivoDatabase) scope.get(Reflection.getOrCreateKotlinClass(VivoDatabase.class), null, null)).getCertificationDao();
                    NotificationDao notificationDao = ((VivoDatabase) scope.get(Reflection.getOrCreateKotlinClass(VivoDatabase.class), null, null)).getNotificationDao();
                    // Each invoke with id 2 returns a new DaoRepository over the two DAOs.
                    return new DaoRepository(certificationDao, notificationDao);
                }
                case 3:
                    // Ids 3 and 16 to 19 delegate to createBaseUrlRetrofit, which repeats the null
                    // checks and picks the base URL by the same id.
                    return createBaseUrlRetrofit((Scope) o, (ParametersHolder) o1);
                case 4: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // The string qualifier selects the Retrofit registered as b2b; one registered
                    // under another qualifier or none does not match, and Koin's lookup throws if
                    // no b2b one exists.
                    final StringQualifier virtualB2b = new StringQualifier("b2b");
                    final Retrofit retrofit = (Retrofit) scope.get(
                        Reflection.getOrCreateKotlinClass(Retrofit.class), virtualB2b, null);

                    Module jsonDefault = ApiFactory.jsonDefault;

                    // Retrofit returns a runtime proxy implementing MagicToolApi whose calls use
                    // the b2b Retrofit's client and base URL; the check below throws if create
                    // ever returned null.
                    final Object api = retrofit.create(MagicToolApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                    return (MagicToolApi) api;
                }
                case 5: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Same pattern as id 4 with the b2c qualifier and MagicToolV3Api; this
                    // qualified Retrofit is a different definition from the unqualified one id 12
                    // resolves.
                    final StringQualifier virtualB2c = new StringQualifier("b2c");
                    final Retrofit retrofit = (Retrofit) scope.get(
                        Reflection.getOrCreateKotlinClass(Retrofit.class), virtualB2c, null);

                    Module jsonDefault = ApiFactory.jsonDefault;

                    final Object api = retrofit.create(MagicToolV3Api.class);
                    Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                    return (MagicToolV3Api) api;
                }
                case 6: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Same pattern with the reg qualifier; a UserApi resolved by type is also what
                    // id 11 passes into FileSaver.
                    final StringQualifier virtualReg = new StringQualifier("reg");
                    final Retrofit retrofit = (Retrofit) scope.get(
                        Reflection.getOrCreateKotlinClass(Retrofit.class), virtualReg, null);

                    Module jsonDefault = ApiFactory.jsonDefault;

                    final Object api = retrofit.create(UserApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                    return (UserApi) api;
                }
                case 7: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Java evaluates constructor arguments left to right, so a missing
                    // MagicToolApi definition fails before ErrorMapper is looked up.
                    return new TrackingRepository(
                        (MagicToolApi) scope.get(Reflection.getOrCreateKotlinClass(MagicToolApi.class), null, null),
                        (ErrorMapper) scope.get(Reflection.getOrCreateKotlinClass(ErrorMapper.class), null, null)
                    );
                }
                case 8: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Same shape as id 7 over the V3 API, giving the B2C side its own repository
                    // type.
                    return new RemoteRepository(
                        (MagicToolV3Api) scope.get(Reflection.getOrCreateKotlinClass(MagicToolV3Api.class), null, null),
                        (ErrorMapper) scope.get(Reflection.getOrCreateKotlinClass(ErrorMapper.class), null, null)
                    );
                }
                case 9: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Wraps the KeycloakAuthApi that id 10 creates from the keycloak-qualified
                    // Retrofit, plus an ErrorMapper.
                    return new DispatchedRepositoryBase(
                        (KeycloakAuthApi) scope.get(Reflection.getOrCreateKotlinClass(KeycloakAuthApi.class), null, null),
                        (ErrorMapper) scope.get(Reflection.getOrCreateKotlinClass(ErrorMapper.class), null, null)
                    );
                }
                case 10: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Resolution throws unless a Retrofit is registered under the keycloak
                    // qualifier.
                    final StringQualifier virtualKeycloak = new StringQualifier("keycloak");
                    final Retrofit retrofit = (Retrofit) scope.get(
                        Reflection.getOrCreateKotlinClass(Retrofit.class), virtualKeycloak, null);

                    Module jsonDefault = ApiFactory.jsonDefault;

                    final Object api = retrofit.create(KeycloakAuthApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                    return (KeycloakAuthApi) api;
                }
                case 11: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Four lookups in argument order; this branch pulls from three others,
                    // DocumentApi through id 12, UserApi through id 6 and AppPreferences through
                    // id 0, when those ids back these types.
                    return new FileSaver(
                        (DocumentApi) scope.get(Reflection.getOrCreateKotlinClass(DocumentApi.class), null, null),
                        (UserApi) scope.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null),
                        (ErrorMapper) scope.get(Reflection.getOrCreateKotlinClass(ErrorMapper.class), null, null),
                        (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null)
                    );
                }
                case 12: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // A null qualifier asks for the Retrofit registered without one; qualified
                    // Retrofits such as b2b or reg do not satisfy it.
                    final Retrofit retrofit = (Retrofit) scope.get(
                        Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);

                    Module jsonDefault = ApiFactory.jsonDefault;

                    final Object api = retrofit.create(DocumentApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                    return (DocumentApi) api;
                }
                case 13: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Takes no dependencies, so this branch cannot fail on resolution.
                    return new ErrorMapper();
                }
                case 14: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Preferences are resolved first and captured by the interceptor below, so the
                    // interceptor works over the AppPreferences resolved here.
                    final AppPreferences prefs = (AppPreferences) scope.get(
                        Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);

                    Module jsonDefault = ApiFactory.jsonDefault;

                    // Builds a new client on every call; with 60-second read and connect timeouts,
                    // a connection or read that stalls longer than a minute fails with a timeout.
                    final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(unit, "unit");
                    // timeouts in seconds
                    builder.readTimeout(60, unit);
                    builder.connectTimeout(60, unit);
                    // A new HeadersInterceptor is constructed here directly from prefs rather than
                    // resolved through id 15, so this client does not depend on the interceptor
                    // definition.
                    builder.addInterceptor(new HeadersInterceptor(prefs));

                    return builder.build();
                }
                case 15: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Same construction as the interceptor inside id 14 but exposed on its own;
                    // instances built here are separate from the one attached to the client.
                    return new HeadersInterceptor(
                        (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null)
                    );
                }
                case 16:
                    return createBaseUrlRetrofit((Scope) o, (ParametersHolder) o1);
                case 17:
                    return createBaseUrlRetrofit((Scope) o, (ParametersHolder) o1);
                case 18:
                    return createBaseUrlRetrofit((Scope) o, (ParametersHolder) o1);
                case 19:
                    // Id 19 has no case in createBaseUrlRetrofit and so gets its default base URL,
                    // the same path an unknown id would take there.
                    return createBaseUrlRetrofit((Scope) o, (ParametersHolder) o1);
                case 20: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Depends on LogoutApi, which id 21 builds with no arguments; the view models
                    // of ids 22 to 25, 27 and 28 all resolve PythonRemoteSource.
                    return new PythonRemoteSource(
                        (LogoutApi) scope.get(Reflection.getOrCreateKotlinClass(LogoutApi.class), null, null)
                    );
                }
                case 21: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Needs nothing from the scope, so this branch cannot fail on a missing
                    // definition.
                    return new LogoutApi();
                }
                case 22: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // The remote source is resolved before preferences, matching the constructor's
                    // argument order, so a missing PythonRemoteSource is reported first.
                    final PythonRemoteSource tokenHelper = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    return new WanViewModel(tokenHelper, (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
                }
                case 23: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Only the remote source is needed; the parameter holder is checked but never
                    // read, so any parameters the caller passes for this view model are ignored.
                    return new LiveDataViewModel(
                        (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null)
                    );
                }
                case 24: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(it, "it");

                    return new LanViewModel(
                        (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null)
                    );
                }
                case 25: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Takes the same pair as id 22, remote source then preferences, resolved in
                    // that order.
                    return new SolsaDexViewModel(
                        (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null),
                        (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null)
                    );
                }
                case 26: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // preferences are resolved before the repository
                    final AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    // The constructor receives repository then prefs, the reverse of the lookup
                    // order; only which missing definition is reported first depends on the order
                    // of the lines above.
                    final TrackingRepository repository = (TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                    return new AldeNixViewModel(repository, prefs);
                }
                case 27: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Ids 27 and 28 take the same two dependencies in the same order,
                    // TrackingRepository then PythonRemoteSource, yet build different view models.
                    return new RouterViewModel(
                        (TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null),
                        (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null)
                    );
                }
                case 28: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(it, "it");

                    return new CertResultViewModel(
                        (TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null),
                        (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null)
                    );
                }
                // This builds LanbevanDetailViewModel for id 29 and for any id without a case
                // above.
                default: {
                    Scope scope = (Scope) o;
                    ParametersHolder it = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(it, "it");

                    // Because this is the default branch, a ServiceDefinitions made with an unused
                    // id such as 30 also returns this view model instead of failing.
                    return new LanbevanDetailViewModel(
                        (TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null),
                        (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null)
                    );
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword never completes because sneakyThrow always throws first; it is
            // there so the compiler sees that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object, checked exception included,
        // is thrown without wrapping; at the call site T is inferred as RuntimeException, which is
        // why invoke needs no throws clause.
        throw (T) thrown;
    }
}
