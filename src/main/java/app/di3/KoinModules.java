/*
 * Registers the app's Koin definitions through one class that serves as five module bodies: each
 * constant carries a number, and define switches on it to register preferences, the database with
 * its DAO repository, network clients and repositories, session sources, or view models. Koin runs
 * a body by calling invoke with the Module being built, which forwards to define. Definitions are
 * keyed by class, qualifier and root scope and are built when requested, so the view models from
 * featureModule can only be built when the modules holding AppPreferences, TrackingRepository,
 * RemoteRepository and PythonRemoteSource are loaded into the same Koin application.
 */
package app.di3;

import app.allocation.LanbevanCompleteViewModel;
import app.ads.DetailsViewModel;
import app.allocation.AvailabilityViewModel;

import api.DocumentApi;
import api.KeycloakAuthApi;
import api.MagicToolApi;
import api.MagicToolV3Api;
import api.UserApi;

import app.auth2.AuthViewModel;

import app.bookmark.LoginHguViewModel;

import br.com.fenvedor.magictool.data.source.database.VivoDatabase;

import app.cert.flow.CertResultViewModel;
import app.cert.flow.CertStepViewModel;
import app.cert.flow.CertStepsViewModel;

import app.certification.CertificationViewModel;

import certificationmap.CertificationMapViewModel;

import app.chat2.ChatViewModel;

import app.checkout.RouterViewModel;

import tallanex.TallaNexViewModel;

import app.designator.RouterSetupViewModel;

import app.detail.ConfigViewModel;
import app.lanbevan.LanbevanDetailViewModel;

import alarm.ui.AlarmViewModel;

import app.feed.OrderHistoryViewModel;

import app.gallery.HomeViewModel;

import app.alert.LoginGponLoadingViewModel;

import app.chat.StartHeatmapViewModel;

import app.fetch.PreValidationViewModel;
import app.hgu.OrderViewModel;

import app.solsadex.SolsaDexViewModel;

import app.cart.ValidationViewModel;

import app.order.flow.TrackingViewModel;
import app.alert.SerialViewModel;

import app.hgu.AldeNixViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.adapter.LanViewModel;

import app.livedata.LiveDataViewModel;

import app.loading2.RepositoryViewModel;

import app.coupon.CouponViewModel;

import app.main2.MainViewModel;


import app.lanbevan.LanbevanViewModel;

import okhttp3.OkHttpClient;

import monitor.MonitorViewModel;

import app.net.ErrorMapper;
import app.net.HeadersInterceptor;

import app.auth.AppPreferences;

import provisioning.ProvisioningViewModel;

import app.remote.DaoRepository;
import app.remote.DispatchedRepositoryBase;
import app.remote.FileSaver;
import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;
import app.remote.TrackingRepository;

import remoteview.RemoteDataViewModel;


import app.logout.LogoutApi;

import app.ui.SettingsViewModel;

import app.detail.SetupViewModel;

import app.setupphone.SetupPhoneViewModel;

import phonedetails.SetupPhoneDetailsViewModel;

import psa.PSAViewModel;

import voip.VoipFragViewModel;


import retrofit2.Retrofit;

import app.main.WanViewModel;


import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Koin modules for DI; {@code variant} picks which module this instance defines.
 */
public final class KoinModules extends Lambda implements Function1 {
    /**
     * Each constant is a shared, stateless module body, and the number passed in picks the branch
     * of define: coreModule runs case 0, databaseModule case 1, repositoryModule case 2,
     * sessionModule case 3, and featureModule, with 4, takes the default branch.
     */
    public static final KoinModules coreModule = new KoinModules(0);
    public static final KoinModules databaseModule = new KoinModules(1);
    public static final KoinModules repositoryModule = new KoinModules(2);
    public static final KoinModules sessionModule = new KoinModules(3);
    public static final KoinModules featureModule = new KoinModules(4);
    /**
     * Read on every define call and never changed. Any value outside 0 to 3 reaches the default
     * branch, so new KoinModules(9) would register the same view models as featureModule.
     */
    public final int variant;

    /**
     * super(1) gives the Kotlin Lambda an arity of one, matching the single Module argument that
     * invoke receives from Koin's module declaration.
     */
    public KoinModules(int variant) {
        super(1);
        this.variant = variant;
    }

    /**
     * Adds definitions to the given module and returns nothing. Each branch ends in return, so a
     * variant never falls through into the next branch's registrations.
     */
    public final void define(Module module) {
        switch (variant) {
            case 0:
                {
                    // The definition object holds the code Koin runs to create AppPreferences. It
                    // is stored in the bean here and is not run during registration.
                    ServiceDefinitions definition = ServiceDefinitions.CONTEXT_PROVIDER;
                    // Every bean in this class is declared in the root scope. A lookup from any
                    // Koin scope can therefore reach it without a custom scope being opened first.
                    Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
                    // Singleton kind means one AppPreferences per Koin application. Every
                    // ViewModelFactories variant that resolves AppPreferences gets that same
                    // object.
                    Kind kind = Kind.Singleton;
                    BeanDefinition beanDefinition = KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(AppPreferences.class), null, definition, kind);
                    // SingleInstanceFactory keeps the first instance it creates and hands it back
                    // on every later get, which is what makes the Singleton kind hold.
                    SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
                    // Indexing stores the factory under AppPreferences with no qualifier in the
                    // root scope. Without this call, a scope.get for AppPreferences would find no
                    // definition.
                    module.indexPrimaryType(instanceFactory);
                    // When the module is declared with createdAtStart, the singleton joins the
                    // eager list and Koin builds it at start. Otherwise it is built on its first
                    // get.
                    if (module.get_createdAtStart()) {
                        module.getEagerInstances().add(instanceFactory);
                    }
                    // Leaving here keeps coreModule from also registering the database beans of
                    // case 1.
                    return;
                }
            case 1:
                {
                    // Same singleton pattern as case 0: one VivoDatabase per Koin application,
                    // cached by its SingleInstanceFactory and created at start only when the
                    // module is marked createdAtStart.
                    ServiceDefinitions definition = ServiceDefinitions.DATABASE_PROVIDER;
                    Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
                    Kind kind = Kind.Singleton;
                    BeanDefinition beanDefinition = KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(VivoDatabase.class), null, definition, kind);
                    SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
                    module.indexPrimaryType(instanceFactory);
                    if (module.get_createdAtStart()) {
                        module.getEagerInstances().add(instanceFactory);
                    }
                    // DaoRepository is declared with Kind.Factory instead of Singleton. Koin
                    // resolves at get time, so registering it after the database is not needed for
                    // it to find the database.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(DaoRepository.class), null,
                            ServiceDefinitions.DAO_PROVIDER, Kind.Factory), module);
                    return;
                }
            case 2:
                {
                    // Every bean in this branch shares the root scope and Kind.Factory. None of
                    // them is cached by this code, unlike the two singletons of cases 0 and 1.
                    Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
                    Kind kind = Kind.Factory;
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(FileSaver.class), null,
                            ServiceDefinitions.USER_REPOSITORY_PROVIDER, kind), module);

                    // API clients
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(DocumentApi.class), null,
                            ServiceDefinitions.LOGIN_API_CLIENT, kind), module);
                    // ErrorMapper, OkHttpClient and HeadersInterceptor are each registered without
                    // a qualifier, so a plain get of their class finds these entries.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(ErrorMapper.class), null,
                            ServiceDefinitions.ERROR_MAPPER_PROVIDER, kind), module);
                    // OkHttpClient is declared with Kind.Factory like the rest of this branch.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null,
                            ServiceDefinitions.OKHTTP_CLIENT_PROVIDER, kind), module);
                    // Last unnamed helper before the Retrofit entries. The Retrofit entries below
                    // are registered through indexPrimaryType with a FactoryInstanceFactory,
                    // except the keycloak one, which goes through KoinDefinitions.factory like the
                    // other beans.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(HeadersInterceptor.class), null,
                            ServiceDefinitions.INTERCEPTOR_PROVIDER, kind), module);

                    // Unnamed retrofit
                    module.indexPrimaryType(new FactoryInstanceFactory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(Retrofit.class), null,
                            ServiceDefinitions.B2C_BASE_URL_PROVIDER, kind)));

                    // REG retrofit (named)
                    module.indexPrimaryType(new FactoryInstanceFactory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("reg"),
                            ServiceDefinitions.REG_BASE_URL_PROVIDER, kind)));

                    // B2B retrofit (named)
                    module.indexPrimaryType(new FactoryInstanceFactory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("b2b"),
                            ServiceDefinitions.B2B_BASE_URL_PROVIDER, kind)));

                    // B2C retrofit (named)
                    module.indexPrimaryType(new FactoryInstanceFactory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("b2c"),
                            ServiceDefinitions.TOKEN_HELPER_PROVIDER, kind)));

                    // Keycloak retrofit
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("keycloak"),
                            ServiceDefinitions.AUTH_API_BASE_URL_PROVIDER, kind), module);

                    // API clients
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(MagicToolApi.class), null,
                            ServiceDefinitions.B2B_API_CLIENT, kind), module);
                    // The five Retrofit entries above differ only by qualifier: none, reg, b2b,
                    // b2c and keycloak. Each pair of class and qualifier is its own key, so a get
                    // for Retrofit with no qualifier returns the unnamed one, and a get with
                    // StringQualifier "b2b" returns the b2b one.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(MagicToolV3Api.class), null,
                            ServiceDefinitions.B2C_API_CLIENT, kind), module);
                    // MagicToolApi, MagicToolV3Api and UserApi are registered without a qualifier,
                    // each with its own definition object from ServiceDefinitions.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(UserApi.class), null,
                            ServiceDefinitions.REG_API_CLIENT, kind), module);

                    // Repositories
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(TrackingRepository.class), null,
                            ServiceDefinitions.AUTH_REPOSITORY_PROVIDER, kind), module);
                    // TrackingRepository above and RemoteRepository here are the repositories that
                    // ViewModelFactories looks up with no qualifier. Those view models need
                    // repositoryModule loaded alongside featureModule.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(RemoteRepository.class), null,
                            ServiceDefinitions.B2C_REPOSITORY_PROVIDER, kind), module);
                    // DispatchedRepositoryBase is registered under its own class, so a lookup must
                    // name that class to reach this entry.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(DispatchedRepositoryBase.class), null,
                            ServiceDefinitions.DEVICE_REPOSITORY_PROVIDER, kind), module);
                    // KeycloakAuthApi sits with the repositories but is a plain unqualified
                    // factory like the API clients above.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(KeycloakAuthApi.class), null,
                            ServiceDefinitions.KEYCLOAK_API_CLIENT, kind), module);
                    // Ends repositoryModule before the session definitions of case 3.
                    return;
                }
            case 3:
                {
                    // sessionModule holds two unqualified factories in the root scope, declared
                    // with Kind.Factory like case 2.
                    Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
                    Kind kind = Kind.Factory;
                    // Every ViewModelFactories variant except 0 and 14 resolves
                    // PythonRemoteSource. Without this module loaded, those view models cannot be
                    // built.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null,
                            ServiceDefinitions.TOKEN_STORE_PROVIDER, kind), module);
                    // LogoutApi is registered unqualified with its own definition object from
                    // ServiceDefinitions.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(LogoutApi.class), null,
                            ServiceDefinitions.TOKEN_CLIENT_PROVIDER, kind), module);
                    return;
                }
            default:
                {
                    // Built directly and used as LoginHguViewModel's definition, the first link of
                    // a short chain.
                    ViewModelInitializer first = new ViewModelInitializer(10);
                    Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
                    Kind kind = Kind.Factory;
                    // This overload takes a third int and returns a ViewModelInitializer, which
                    // then serves as HomeViewModel's definition. Calls without the int have their
                    // result discarded.
                    ViewModelInitializer chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(LoginHguViewModel.class), null, first, kind), module, 21);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, chained, kind), module);

                    // ViewModelFactories constants serve as definitions here. Koin calls their
                    // invoke with the resolving scope on every get, because the kind is Factory.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(MainViewModel.class), null,
                            ViewModelFactories.mainViewModel, kind), module);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(SetupPhoneViewModel.class), null,
                            ViewModelFactories.setupPhoneViewModel, kind), module);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(MonitorViewModel.class), null,
                            ViewModelFactories.monitorViewModel, kind), module);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(TallaNexViewModel.class), null,
                            ViewModelFactories.tallaNexViewModel, kind), module);
                    // chained is reused: CertificationMapViewModel's registration yields the
                    // initializer that becomes CertificationViewModel's definition on the next
                    // line.
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(CertificationMapViewModel.class), null,
                            ViewModelFactories.certificationMapViewModel, kind), module, 23);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(CertificationViewModel.class), null, chained, kind), module);
                    // RepositoryViewModel's definition, ViewModelFactories.repositoryViewModel,
                    // has no matching case in that class, so its default branch builds the view
                    // model.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(RepositoryViewModel.class), null,
                            ViewModelFactories.repositoryViewModel, kind), module);

                    // These four view models take definitions from ServiceDefinitions, not
                    // ViewModelFactories, and are not part of any chain.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(LiveDataViewModel.class), null,
                            ServiceDefinitions.LIVE_DATA_VIEW_MODEL_PROVIDER, kind), module);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(LanViewModel.class), null,
                            ServiceDefinitions.LAN_VIEW_MODEL_PROVIDER, kind), module);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(AldeNixViewModel.class), null,
                            ServiceDefinitions.IP_LIGHT_VIEW_MODEL_PROVIDER, kind), module);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(SolsaDexViewModel.class), null,
                            ServiceDefinitions.HOUSE_CERTIFICATION_VIEW_MODEL_PROVIDER, kind), module);

                    // Starts a six-link chain in which each registration's returned initializer is
                    // the next class's definition: WanViewModel, certification2
                    // CertificationViewModel, OrderHistoryViewModel, SettingsViewModel,
                    // AuthViewModel, then routing TrackingViewModel.
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(WanViewModel.class), null,
                            ServiceDefinitions.CERTIFICATION_VIEW_MODEL2_PROVIDER, kind), module, 24);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(app.certification2.CertificationViewModel.class), null, chained, kind), module, 25);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(OrderHistoryViewModel.class), null, chained, kind), module, 26);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, chained, kind), module, 27);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(AuthViewModel.class), null, chained, kind), module, 28);
                    // The chain's last link is indexed directly with a FactoryInstanceFactory,
                    // which creates a new instance on every get.
                    module.indexPrimaryType(new FactoryInstanceFactory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(app.routing.TrackingViewModel.class), null, chained, kind)));

                    // Koin keys entries by class, qualifier and scope, so this entry and the two
                    // chain entries for app.home.TrackingViewModel below all share one key.
                    module.indexPrimaryType(new FactoryInstanceFactory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(app.home.TrackingViewModel.class), null, new ViewModelInitializer(0), kind)));

                    // Five-link chain that starts from a fresh ViewModelInitializer(0): home
                    // TrackingViewModel, order flow TrackingViewModel, home TrackingViewModel
                    // again, DetailsViewModel, then ConfigViewModel.
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(app.home.TrackingViewModel.class), null, new ViewModelInitializer(0), kind), module, 1);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(TrackingViewModel.class), null, chained, kind), module, 2);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(app.home.TrackingViewModel.class), null, chained, kind), module, 3);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(DetailsViewModel.class), null, chained, kind), module, 4);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(ConfigViewModel.class), null, chained, kind), module);

                    // Four-link chain: RouterViewModel, DetailsViewModel, ChatViewModel, then
                    // RouterViewModel again. RouterViewModel and DetailsViewModel, with no
                    // qualifier, share the keys of their earlier registrations.
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(RouterViewModel.class), null,
                            ServiceDefinitions.ROUTER_VIEW_MODEL_PROVIDER, kind), module, 5);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(DetailsViewModel.class), null, chained, kind), module, 6);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(ChatViewModel.class), null, chained, kind), module, 7);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(RouterViewModel.class), null, chained, kind), module);

                    // Four-link chain that starts from a ServiceDefinitions entry:
                    // CertResultViewModel, evbetor TrackingViewModel, StartHeatmapViewModel, then
                    // PreValidationViewModel.
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(CertResultViewModel.class), null,
                            ServiceDefinitions.CERT_RESULT_VIEW_MODEL_PROVIDER, kind), module, 8);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(app.evbetor.TrackingViewModel.class), null, chained, kind), module, 9);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(StartHeatmapViewModel.class), null, chained, kind), module, 11);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(PreValidationViewModel.class), null, chained, kind), module);

                    // Two-link chain: LanbevanDetailViewModel's returned initializer becomes
                    // LanbevanViewModel's definition.
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(LanbevanDetailViewModel.class), null,
                            ServiceDefinitions.REPOSITORY_API_VIEW_MODEL_PROVIDER, kind), module, 12);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(LanbevanViewModel.class), null, chained, kind), module);

                    // Each of these six view models is built by its own ViewModelFactories
                    // variant. That code reads TrackingRepository, PythonRemoteSource,
                    // RemoteRepository and AppPreferences from the scope.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(RouterSetupViewModel.class), null,
                            ViewModelFactories.routerSetupViewModel, kind), module);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(OrderViewModel.class), null,
                            ViewModelFactories.orderViewModel, kind), module);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(RemoteDataViewModel.class), null,
                            ViewModelFactories.remoteDataViewModel, kind), module);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null,
                            ViewModelFactories.provisioningViewModel, kind), module);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(CertStepViewModel.class), null,
                            ViewModelFactories.certStepViewModel, kind), module);
                    // CertStepsViewModel is indexed directly with a FactoryInstanceFactory instead
                    // of going through KoinDefinitions.factory.
                    module.indexPrimaryType(new FactoryInstanceFactory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(CertStepsViewModel.class), null,
                            ViewModelFactories.certStepsViewModel, kind)));

                    // Nine-link chain that starts from a fresh ViewModelInitializer(13). Each
                    // numbered call's returned initializer defines the next class, through
                    // LanbevanCompleteViewModel.
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(ValidationViewModel.class), null, new ViewModelInitializer(13), kind), module, 14);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(AlarmViewModel.class), null, chained, kind), module, 15);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(CouponViewModel.class), null, chained, kind), module, 16);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(SerialViewModel.class), null, chained, kind), module, 17);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(LoginGponLoadingViewModel.class), null, chained, kind), module, 18);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(app.allocation.LanbevanViewModel.class), null, chained, kind), module, 19);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(AvailabilityViewModel.class), null, chained, kind), module, 20);
                    chained = KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(SetupViewModel.class), null, chained, kind), module, 22);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(LanbevanCompleteViewModel.class), null, chained, kind), module);

                    // The view models that screens look up and the chains above do not define.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(SetupPhoneDetailsViewModel.class), null,
                            ViewModelFactories.setupPhoneDetailsViewModel, kind), module);
                    // Like the block above, these use ViewModelFactories variants 12 to 16.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(VoipFragViewModel.class), null,
                            ViewModelFactories.voipFragViewModel, kind), module);
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(PSAViewModel.class), null,
                            ViewModelFactories.psaViewModel, kind), module);
                    // app.coverage.TallaNexViewModel is a different class from
                    // tallanex.TallaNexViewModel, so it gets its own key and both resolve
                    // independently.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(app.coverage.TallaNexViewModel.class), null,
                            ViewModelFactories.coverageViewModel, kind), module);
                    // app.provisioning.TrackingViewModel is likewise a separate class from the
                    // other TrackingViewModel classes registered above.
                    KoinDefinitions.factory(KoinDefinitions.bean(rootScope, Reflection.getOrCreateKotlinClass(app.provisioning.TrackingViewModel.class), null,
                            ViewModelFactories.certTerminalViewModel, kind), module);
                    // Ends the default branch. Any variant outside 0 to 3 registers everything
                    // above exactly once per define call.
                    return;
                }
        }
    }

    /**
     * Entry point Koin uses for a module declaration. The argument is cast to Module, so any other
     * object throws ClassCastException before define runs. Unit.INSTANCE stands for Kotlin's
     * no-value return.
     */
    @Override
    public final Object invoke(Object module) {
        Unit unit = Unit.INSTANCE;
        define((Module) module);
        return unit;
    }
}
