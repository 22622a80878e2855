/*
 * Builds view model instances for Koin: each constant carries a number, and invoke switches on it,
 * resolving TrackingRepository, RemoteRepository, PythonRemoteSource or AppPreferences from the
 * scope Koin passes in before calling the matching constructor. KoinModules uses these constants
 * as definitions, so Koin calls invoke on every resolution of the related view model. The
 * dependencies come from the core, repository and session modules, which must be loaded for any
 * branch to succeed. Variant 11 and any unlisted number fall to the default branch.
 */
package app.di3;

import app.cert.flow.CertStepViewModel;
import app.cert.flow.CertStepsViewModel;

import certificationmap.CertificationMapViewModel;

import tallanex.TallaNexViewModel;

import app.designator.RouterSetupViewModel;

import app.hgu.OrderViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import app.loading2.RepositoryViewModel;

import app.main2.MainViewModel;

import monitor.MonitorViewModel;

import app.auth.AppPreferences;

import provisioning.ProvisioningViewModel;

import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;
import app.remote.TrackingRepository;

import remoteview.RemoteDataViewModel;

import app.setupphone.SetupPhoneViewModel;

import phonedetails.SetupPhoneDetailsViewModel;

import psa.PSAViewModel;

import voip.VoipFragViewModel;

/**
 * View model definitions for Koin; {@code variant} picks the view model that is built.
 */
public final class ViewModelFactories extends Lambda implements Function2 {
    /**
     * Each constant is one shared, stateless definition whose number selects a branch of invoke.
     * Sharing is fine because invoke keeps no state between calls.
     */
    public static final ViewModelFactories routerSetupViewModel = new ViewModelFactories(0);
    public static final ViewModelFactories orderViewModel = new ViewModelFactories(1);
    public static final ViewModelFactories remoteDataViewModel = new ViewModelFactories(2);
    public static final ViewModelFactories provisioningViewModel = new ViewModelFactories(3);
    public static final ViewModelFactories mainViewModel = new ViewModelFactories(4);
    public static final ViewModelFactories certStepViewModel = new ViewModelFactories(5);
    public static final ViewModelFactories certStepsViewModel = new ViewModelFactories(6);
    public static final ViewModelFactories setupPhoneViewModel = new ViewModelFactories(7);
    public static final ViewModelFactories monitorViewModel = new ViewModelFactories(8);
    public static final ViewModelFactories tallaNexViewModel = new ViewModelFactories(9);
    public static final ViewModelFactories certificationMapViewModel = new ViewModelFactories(10);
    /**
     * No case 11 exists in invoke, so this constant reaches the default branch, which returns a
     * RepositoryViewModel.
     */
    public static final ViewModelFactories repositoryViewModel = new ViewModelFactories(11);
    // Variants 12 to 15 build the view models of the connection details, VoIP, PSA and coverage
    // map screens, which the chains of KoinModules do not define.
    public static final ViewModelFactories setupPhoneDetailsViewModel = new ViewModelFactories(12);
    public static final ViewModelFactories voipFragViewModel = new ViewModelFactories(13);
    public static final ViewModelFactories psaViewModel = new ViewModelFactories(14);
    public static final ViewModelFactories coverageViewModel = new ViewModelFactories(15);
    // Variant 16 builds the certification terminal's tracking view model.
    public static final ViewModelFactories certTerminalViewModel = new ViewModelFactories(16);
    /**
     * Fixed at construction and read on every invoke call.
     */
    public final int variant;

    /**
     * super(2) sets the Lambda's arity to two, matching Koin's definition signature of a scope
     * plus its parameters.
     */
    public ViewModelFactories(int variant) {
        super(2);
        this.variant = variant;
    }

    /**
     * Koin calls this with the resolving scope first and its parameters second. The second
     * argument is never read, so parameters passed at the get site have no effect on any branch.
     */
    @Override
    public final Object invoke(Object viewModel, Object it) {
        // The first argument is cast to Scope. Every dependency below is pulled from it.
        Scope scope = (Scope) viewModel;
        switch (variant) {
            case 0:
                {
                    // Each get uses no qualifier and no parameters, so it finds the unqualified
                    // entry. AppPreferences comes back as the shared singleton, while
                    // TrackingRepository comes from its factory definition.
                    TrackingRepository repository = (TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    return new RouterSetupViewModel(repository, prefs);
                }
            case 1:
                {
                    // Dependencies are resolved in a different order from the constructor
                    // arguments: the repository is fetched last but passed first. If any lookup
                    // has no definition, Koin throws and no view model is built.
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    TrackingRepository repository = (TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                    return new OrderViewModel(repository, python, prefs);
                }
            case 2:
                {
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    RemoteRepository remoteRepository = (RemoteRepository) scope.get(Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    // RemoteRepository, not TrackingRepository, is the repository here.
                    return new RemoteDataViewModel(remoteRepository, python, prefs);
                }
            case 3:
                {
                    TrackingRepository repository = (TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    return new ProvisioningViewModel(repository, python);
                }
            case 4:
                {
                    // Resolved, but not passed on
                    scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    // MainViewModel is constructed with no arguments, yet this branch still fails
                    // if PythonRemoteSource has no definition, because the lookup above runs
                    // first.
                    return new MainViewModel();
                }
            case 5:
                {
                    TrackingRepository repository = (TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    // Cases 5 and 6 resolve the same three dependencies in the same order and
                    // differ only in the class they construct.
                    return new CertStepViewModel(repository, python, prefs);
                }
            case 6:
                {
                    TrackingRepository repository = (TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    return new CertStepsViewModel(repository, python, prefs);
                }
            case 7:
                {
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    // Cases 7 to 10, 12, 13 and 15 share one shape: a PythonRemoteSource and
                    // AppPreferences pair passed in that order.
                    return new SetupPhoneViewModel(python, prefs);
                }
            case 8:
                {
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    return new MonitorViewModel(python, prefs);
                }
            case 9:
                {
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    return new TallaNexViewModel(python, prefs);
                }
            case 10:
                {
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    return new CertificationMapViewModel(python, prefs);
                }
            // Numbering skips 11 here, so variant 11 reaches the default branch below.
            case 12:
                {
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    return new SetupPhoneDetailsViewModel(python, prefs);
                }
            case 13:
                {
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    return new VoipFragViewModel(python, prefs);
                }
            case 14:
                {
                    RemoteRepository remoteRepository = (RemoteRepository) scope.get(Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    // Besides case 0, this is the only branch that never resolves
                    // PythonRemoteSource, so it builds with sessionModule absent.
                    return new PSAViewModel(remoteRepository, prefs);
                }
            case 15:
                {
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    AppPreferences prefs = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    // The fully qualified name picks app.coverage.TallaNexViewModel over the
                    // imported tallanex.TallaNexViewModel that case 9 builds.
                    return new app.coverage.TallaNexViewModel(python, prefs);
                }
            case 16:
                {
                    TrackingRepository repository = (TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    // The fully qualified name picks app.provisioning.TrackingViewModel, built
                    // with a repository and the remote source but no preferences.
                    return new app.provisioning.TrackingViewModel(repository, python);
                }
            // Catches variant 11 and every number not listed, including negative ones. For
            // example, new ViewModelFactories(40) would also return a RepositoryViewModel.
            default:
                {
                    PythonRemoteSource python = (PythonRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                    return new RepositoryViewModel(python);
                }
        }
    }
}
