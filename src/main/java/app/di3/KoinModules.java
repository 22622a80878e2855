package app.di3;

import app.allocation.LanbevanViewModel2;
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

import coverage.MapCoverageViewModel;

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

import kh.k_2;
import kh.x_2;
import kh.y_2;

import kotlin.jvm.functions.Function1;

import app.adapter.LanViewModel;

import app.livedata.LiveDataViewModel;

import app.loading2.RepositoryViewModel;

import app.coupon.CouponViewModel;

import app.main2.MainViewModel;


import app.lanbevan.LanbevanViewModel;

import mk.f0_2;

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

import summary.SummaryViewModel;

import ul.x0_2;

import app.main.WanViewModel;


import xg.p_2;

/**
 * Koin modules for DI; {@code variant} picks which module this instance defines.
 */
public final class KoinModules extends k_2 implements Function1 {
    /**
     * Each shared instance fixes one variant, and define switches on it. Variants 0 to 3 have
     * their own case, while 4 and any other number fall to default. A new instance with a new
     * number therefore builds the feature definitions unless a case is added for it.
     */
    public static final KoinModules coreModule = new KoinModules(0);
    public static final KoinModules databaseModule = new KoinModules(1);
    public static final KoinModules repositoryModule = new KoinModules(2);
    public static final KoinModules sessionModule = new KoinModules(3);
    public static final KoinModules featureModule = new KoinModules(4);
    public final int variant;

    public KoinModules(int variant) {
        // The 1 handed to super matches the single argument invoke takes; ViewModelFactories
        // passes 2 for its two-argument invoke.
        super(1);
        this.variant = variant;
    }

    /**
     * Adds the definitions of the chosen variant to module. Every case ends in return, so one call
     * never mixes the entries of two variants.
     */
    public final void define(kl.a_2 module) {
        switch (variant) {
            case 0:
                {
                    ServiceDefinitions definition = ServiceDefinitions.CONTEXT_PROVIDER;
                    ml.a_2 rootScope = nl.a_2.c;
                    // AppPreferences here and VivoDatabase in case 1 are the only entries built
                    // with the Singleton kind; every other entry in this class uses Factory.
                    fl.c_2 kind = fl.c_2.Singleton;
                    fl.b_2 beanDefinition = new fl.b_2(rootScope, x_2.a.b(AppPreferences.class), null, definition, kind);
                    il.d_2 instanceFactory = new il.d_2(beanDefinition);
                    module.a(instanceFactory);
                    // The same instanceFactory object goes to module.a and, only when module.a is
                    // true, also into module.c, so both refer to one object rather than two
                    // copies.
                    if (module.a) {
                        module.c.add(instanceFactory);
                    }
                    return;
                }
            case 1:
                {
                    ServiceDefinitions definition = ServiceDefinitions.DATABASE_PROVIDER;
                    ml.a_2 rootScope = nl.a_2.c;
                    fl.c_2 kind = fl.c_2.Singleton;
                    y_2 reflection = x_2.a;
                    fl.b_2 beanDefinition = new fl.b_2(rootScope, reflection.b(VivoDatabase.class), null, definition, kind);
                    il.d_2 instanceFactory = new il.d_2(beanDefinition);
                    module.a(instanceFactory);
                    if (module.a) {
                        module.c.add(instanceFactory);
                    }
                    // DaoRepository goes through ed.e_2.q with the Factory kind, unlike
                    // VivoDatabase above, which is wrapped in il.d_2 and handed to module
                    // directly.
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(DaoRepository.class), null,
                            ServiceDefinitions.DAO_PROVIDER, fl.c_2.Factory), module);
                    return;
                }
            case 2:
                {
                    ml.a_2 rootScope = nl.a_2.c;
                    // Every entry in this case shares this Factory kind and the root scope read
                    // from nl.a_2.c.
                    fl.c_2 kind = fl.c_2.Factory;
                    y_2 reflection = x_2.a;
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(FileSaver.class), null,
                            ServiceDefinitions.USER_REPOSITORY_PROVIDER, kind), module);

                    // API clients
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(DocumentApi.class), null,
                            ServiceDefinitions.LOGIN_API_CLIENT, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(ErrorMapper.class), null,
                            ServiceDefinitions.ERROR_MAPPER_PROVIDER, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(f0_2.class), null,
                            ServiceDefinitions.OKHTTP_CLIENT_PROVIDER, kind), module);
                    // From the next entry on, x0_2 is defined five times. The entries differ only
                    // in the third argument: null for the first, then ml.a_2 with reg, b2b, b2c
                    // and keycloak. Those strings must stay distinct from one another. The first
                    // four are wrapped in il.a_2 and passed to module.a; the keycloak one goes
                    // through ed.e_2.q.
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(HeadersInterceptor.class), null,
                            ServiceDefinitions.INTERCEPTOR_PROVIDER, kind), module);

                    // Unnamed retrofit
                    module.a(new il.a_2(new fl.b_2(rootScope, reflection.b(x0_2.class), null,
                            ServiceDefinitions.B2C_BASE_URL_PROVIDER, kind)));

                    // REG retrofit (named)
                    module.a(new il.a_2(new fl.b_2(rootScope, reflection.b(x0_2.class), new ml.a_2("reg"),
                            ServiceDefinitions.REG_BASE_URL_PROVIDER, kind)));

                    // B2B retrofit (named)
                    module.a(new il.a_2(new fl.b_2(rootScope, reflection.b(x0_2.class), new ml.a_2("b2b"),
                            ServiceDefinitions.B2B_BASE_URL_PROVIDER, kind)));

                    // B2C retrofit (named)
                    module.a(new il.a_2(new fl.b_2(rootScope, reflection.b(x0_2.class), new ml.a_2("b2c"),
                            ServiceDefinitions.TOKEN_HELPER_PROVIDER, kind)));

                    // Keycloak retrofit
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(x0_2.class), new ml.a_2("keycloak"),
                            ServiceDefinitions.AUTH_API_BASE_URL_PROVIDER, kind), module);

                    // API clients
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(MagicToolApi.class), null,
                            ServiceDefinitions.B2B_API_CLIENT, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(MagicToolV3Api.class), null,
                            ServiceDefinitions.B2C_API_CLIENT, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(UserApi.class), null,
                            ServiceDefinitions.REG_API_CLIENT, kind), module);

                    // Repositories
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(TrackingRepository.class), null,
                            ServiceDefinitions.AUTH_REPOSITORY_PROVIDER, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(RemoteRepository.class), null,
                            ServiceDefinitions.B2C_REPOSITORY_PROVIDER, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(DispatchedRepositoryBase.class), null,
                            ServiceDefinitions.DEVICE_REPOSITORY_PROVIDER, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(KeycloakAuthApi.class), null,
                            ServiceDefinitions.KEYCLOAK_API_CLIENT, kind), module);
                    return;
                }
            case 3:
                {
                    // PythonRemoteSource, defined here, is resolved by every ViewModelFactories
                    // variant except 0. Many of those variants also resolve AppPreferences from
                    // case 0 and TrackingRepository from case 2, so the feature definitions draw
                    // on the other modules.
                    ml.a_2 rootScope = nl.a_2.c;
                    fl.c_2 kind = fl.c_2.Factory;
                    y_2 reflection = x_2.a;
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(PythonRemoteSource.class), null,
                            ServiceDefinitions.TOKEN_STORE_PROVIDER, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(LogoutApi.class), null,
                            ServiceDefinitions.TOKEN_CLIENT_PROVIDER, kind), module);
                    return;
                }
            default:
                {
                    // Each ed.e_2.p call takes the value returned by the call before it as its
                    // definition, so the lines of a chain cannot be reordered or split without
                    // changing what each class receives. This chain starts from
                    // ViewModelInitializer(10). Across this case, the integers given to
                    // ViewModelInitializer (0, 10, 13) and as the last argument of ed.e_2.p (1 to
                    // 9, 11, 12, 14 to 28) cover 0 to 28 once each, and none repeats.
                    ViewModelInitializer first = new ViewModelInitializer(10);
                    ml.a_2 rootScope = nl.a_2.c;
                    fl.c_2 kind = fl.c_2.Factory;
                    y_2 reflection = x_2.a;
                    ViewModelInitializer chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(LoginHguViewModel.class), null, first, kind), module, 21);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(HomeViewModel.class), null, chained, kind), module);

                    // These entries take a ViewModelFactories instance as their definition, so
                    // that instance's variant decides which view model is built and which
                    // dependencies it resolves.
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(MainViewModel.class), null,
                            ViewModelFactories.mainViewModel, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(SetupPhoneViewModel.class), null,
                            ViewModelFactories.setupPhoneViewModel, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(MonitorViewModel.class), null,
                            ViewModelFactories.monitorViewModel, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(MapCoverageViewModel.class), null,
                            ViewModelFactories.tallaNexViewModel, kind), module);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(CertificationMapViewModel.class), null,
                            ViewModelFactories.certificationMapViewModel, kind), module, 23);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(CertificationViewModel.class), null, chained, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(RepositoryViewModel.class), null,
                            ViewModelFactories.repositoryViewModel, kind), module);

                    // These take ServiceDefinitions constants directly, with no chaining.
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(LiveDataViewModel.class), null,
                            ServiceDefinitions.LIVE_DATA_VIEW_MODEL_PROVIDER, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(LanViewModel.class), null,
                            ServiceDefinitions.LAN_VIEW_MODEL_PROVIDER, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(AldeNixViewModel.class), null,
                            ServiceDefinitions.IP_LIGHT_VIEW_MODEL_PROVIDER, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(SolsaDexViewModel.class), null,
                            ServiceDefinitions.HOUSE_CERTIFICATION_VIEW_MODEL_PROVIDER, kind), module);

                    // This chain runs from CertificationViewModel2 through AuthViewModel and ends
                    // with SummaryViewModel. SummaryViewModel is wrapped in il.a_2 and given to
                    // module.a rather than ed.e_2.q.
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(WanViewModel.class), null,
                            ServiceDefinitions.CERTIFICATION_VIEW_MODEL2_PROVIDER, kind), module, 24);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(app.certification2.CertificationViewModel.class), null, chained, kind), module, 25);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(OrderHistoryViewModel.class), null, chained, kind), module, 26);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(SettingsViewModel.class), null, chained, kind), module, 27);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(AuthViewModel.class), null, chained, kind), module, 28);
                    module.a(new il.a_2(new fl.b_2(rootScope, reflection.b(SummaryViewModel.class), null, chained, kind)));

                    module.a(new il.a_2(new fl.b_2(rootScope, reflection.b(app.evbetor.TrackingViewModel.class), null, new aj.k_2(1), kind)));

                    // This chain starts from ViewModelInitializer(0) with 1 as its first integer,
                    // and it ends at ConfigViewModel.
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(TrackingViewModel.class), null, new ViewModelInitializer(0), kind), module, 1);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(TrackingViewModel.class), null, chained, kind), module, 2);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(TrackingViewModel.class), null, chained, kind), module, 3);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(DetailsViewModel.class), null, chained, kind), module, 4);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(ConfigViewModel.class), null, chained, kind), module);

                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(RouterViewModel.class), null,
                            ServiceDefinitions.ROUTER_VIEW_MODEL_PROVIDER, kind), module, 5);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(DetailsViewModel.class), null, chained, kind), module, 6);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(ChatViewModel.class), null, chained, kind), module, 7);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(RouterViewModel.class), null, chained, kind), module);

                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(CertResultViewModel.class), null,
                            ServiceDefinitions.CERT_RESULT_VIEW_MODEL_PROVIDER, kind), module, 8);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(app.evbetor.TrackingViewModel.class), null, chained, kind), module, 9);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(StartHeatmapViewModel.class), null, chained, kind), module, 11);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(PreValidationViewModel.class), null, chained, kind), module);

                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(LanbevanDetailViewModel.class), null,
                            ServiceDefinitions.REPOSITORY_API_VIEW_MODEL_PROVIDER, kind), module, 12);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(LanbevanViewModel.class), null, chained, kind), module);

                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(RouterSetupViewModel.class), null,
                            ViewModelFactories.routerSetupViewModel, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(OrderViewModel.class), null,
                            ViewModelFactories.orderViewModel, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(RemoteDataViewModel.class), null,
                            ViewModelFactories.remoteDataViewModel, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(ProvisioningViewModel.class), null,
                            ViewModelFactories.provisioningViewModel, kind), module);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(CertStepViewModel.class), null,
                            ViewModelFactories.certStepViewModel, kind), module);
                    module.a(new il.a_2(new fl.b_2(rootScope, reflection.b(CertStepsViewModel.class), null,
                            ViewModelFactories.certStepsViewModel, kind)));

                    // The last chain starts from ViewModelInitializer(13) and ends at
                    // AllocationResultViewModel. Its integers run 14 to 22 but skip 21, which the
                    // LoginHguViewModel chain at the top already uses.
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(ValidationViewModel.class), null, new ViewModelInitializer(13), kind), module, 14);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(AlarmViewModel.class), null, chained, kind), module, 15);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(CouponViewModel.class), null, chained, kind), module, 16);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(SerialViewModel.class), null, chained, kind), module, 17);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(LoginGponLoadingViewModel.class), null, chained, kind), module, 18);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(app.allocation.LanbevanViewModel.class), null, chained, kind), module, 19);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(AvailabilityViewModel.class), null, chained, kind), module, 20);
                    chained = ed.e_2.p(new fl.b_2(rootScope, reflection.b(SetupViewModel.class), null, chained, kind), module, 22);
                    ed.e_2.q(new fl.b_2(rootScope, reflection.b(LanbevanViewModel2.class), null, chained, kind), module);
                    return;
                }
        }
    }

    /**
     * The argument is cast to kl.a_2, so anything else throws ClassCastException before define
     * runs. When define returns, the result is always p_2.a.
     */
    @Override
    public final Object invoke(Object module) {
        p_2 unit = p_2.a;
        define((kl.a_2) module);
        return unit;
    }
}
