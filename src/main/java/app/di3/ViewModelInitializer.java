/*
 * Builds the app's view models for Koin: each instance is a two-argument function whose fixed kind
 * value picks one view model class. Koin calls invoke with a scope and a parameters holder. invoke
 * casts both and hands them to create, which looks up every constructor dependency in that scope
 * by its Kotlin class and returns a newly built view model. Dependencies are repositories,
 * preferences, a remote source and a file saver, all resolved with no qualifier and no forwarded
 * parameters. So the scope must already hold an unqualified definition for each type a chosen
 * branch asks for. Nothing is cached here: each call resolves its dependencies again and builds a
 * new object.
 */
package app.di3;

import androidx.lifecycle.ViewModel;

import app.allocation.AvailabilityViewModel;
import app.allocation.LanbevanCompleteViewModel;
import app.auth.AppPreferences;
import app.auth2.AuthViewModel;
import app.cart.ValidationViewModel;
import app.certification.CertificationViewModel;
import app.checkout.RouterViewModel;
import app.chat.StartHeatmapViewModel;
import app.chat2.ChatViewModel;
import app.coupon.CouponViewModel;
import app.detail.ConfigViewModel;
import app.detail.SetupViewModel;
import app.ads.DetailsViewModel;
import app.feed.OrderHistoryViewModel;
import app.alert.LoginGponLoadingViewModel;
import app.alert.SerialViewModel;
import app.gallery.HomeViewModel;
import app.bookmark.LoginHguViewModel;
import app.lanbevan.LanbevanViewModel;
import app.order.flow.TrackingViewModel;
import app.fetch.PreValidationViewModel;
import app.remote.DaoRepository;
import app.remote.DispatchedRepositoryBase;
import app.remote.FileSaver;
import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;
import app.remote.TrackingRepository;
import app.ui.SettingsViewModel;

import alarm.ui.AlarmViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * One class serves 29 branches (kinds 0 to 27 plus a default), so a definition is told apart only
 * by the kind it was built with.
 */
public final class ViewModelInitializer implements Function2 {
    /**
     * Set once in the constructor and read by both switches on every call. Because it is final,
     * one instance always yields the same view model class.
     */
    public final int kind;

    /**
     * No range check is made. For example, new ViewModelInitializer(3) yields a DetailsViewModel
     * on each call, while 99 or -1 falls through to the default branch in create.
     */
    public ViewModelInitializer(int kind) {
        this.kind = kind;
    }

    /**
     * Arguments arrive as Object because of the raw Function2 type. The casts below throw
     * ClassCastException if a caller passes anything other than a Scope and a ParametersHolder.
     */
    @Override
    public final Object invoke(Object scope, Object parameters) {
        Object obj;
        // Every branch here, default included, makes the same create call with the same casts, so
        // which view model comes back is decided only by the switch inside create.
        switch (this.kind) {
            case 0:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 1:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 2:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 3:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 4:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 5:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 6:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 7:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 8:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 9:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 10:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 11:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 12:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 13:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 14:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 15:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 16:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 17:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 18:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 19:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 20:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 21:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 22:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 23:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 24:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 25:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 26:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            case 27:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
            default:
                obj = create((Scope) scope, (ParametersHolder) parameters);
                break;
        }
        // Returned as Object to satisfy Function2; the runtime type is the ViewModel subclass
        // chosen by create.
        return obj;
    }

    /**
     * The Scope is named viewModel and the parameters holder is named it. Each branch first checks
     * both for null with Kotlin's Intrinsics, which throws an exception naming the parameter, so a
     * null holder fails even though no branch reads it.
     */
    public final ViewModel create(Scope viewModel, ParametersHolder it) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Arguments to get are the Kotlin class, then a null qualifier (the unqualified
                // definition) and null parameters, so the holder passed to create is never
                // forwarded. Kinds 0 and 2 both build app.home.TrackingViewModel from one
                // TrackingRepository.
                return new app.home.TrackingViewModel((TrackingRepository) viewModel.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null));
            case 1: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Dependencies are fetched into locals in one order but passed in constructor
                // order. Here TrackingRepository and AppPreferences are fetched first,
                // PythonRemoteSource is resolved inline, and the call receives repository, remote
                // source, then preferences.
                Object trackingRepository = viewModel.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                Object preferences = viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                // This unqualified TrackingViewModel is the app.order.flow one from the imports.
                // The file uses four different classes of that name: app.home for kinds 0 and 2,
                // app.order.flow for 1, app.evbetor for 8, and app.routing for the default.
                return new TrackingViewModel((TrackingRepository) trackingRepository, (PythonRemoteSource) viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null), (AppPreferences) preferences);
            }
            case 2:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new app.home.TrackingViewModel((TrackingRepository) viewModel.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null));
            case 3: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object preferences = viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                // Kinds 3 and 5 are identical: both build app.ads.DetailsViewModel from the remote
                // source and the preferences.
                return new DetailsViewModel((PythonRemoteSource) viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null), (AppPreferences) preferences);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object trackingRepository = viewModel.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                // Kinds 4 and 7 share one shape, a TrackingRepository plus a PythonRemoteSource,
                // but build different classes: ConfigViewModel here and RouterViewModel in kind 7.
                return new ConfigViewModel((TrackingRepository) trackingRepository, (PythonRemoteSource) viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null));
            }
            case 5: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object preferences = viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                return new DetailsViewModel((PythonRemoteSource) viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null), (AppPreferences) preferences);
            }
            case 6:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // The only kind that needs just the DaoRepository; the view model comes from
                // app.chat2, not app.chat.
                return new ChatViewModel((DaoRepository) viewModel.get(Reflection.getOrCreateKotlinClass(DaoRepository.class), null, null));
            case 7: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object trackingRepository = viewModel.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                return new RouterViewModel((TrackingRepository) trackingRepository, (PythonRemoteSource) viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null));
            }
            case 8: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object trackingRepository = viewModel.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                Object preferences = viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                // Needs the same three dependencies as kind 1, but builds the app.evbetor class.
                // The package is written out in full because the import for TrackingViewModel
                // points at app.order.flow.
                return new app.evbetor.TrackingViewModel((TrackingRepository) trackingRepository, (PythonRemoteSource) viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null), (AppPreferences) preferences);
            }
            case 9: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                // Kinds 9, 10, 11, 13, 16 and 17 all take a PythonRemoteSource then
                // AppPreferences, resolved in that order. They differ only in the class they
                // construct.
                return new StartHeatmapViewModel((PythonRemoteSource) remoteSource, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 10: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                return new LoginHguViewModel((PythonRemoteSource) remoteSource, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 11: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                return new PreValidationViewModel((PythonRemoteSource) remoteSource, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 12: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object trackingRepository = viewModel.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                // This LanbevanViewModel is the app.lanbevan one and takes a TrackingRepository.
                // Kind 18 builds the app.allocation class of the same name, which takes a
                // RemoteRepository instead.
                return new LanbevanViewModel((TrackingRepository) trackingRepository, (PythonRemoteSource) remoteSource, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 13: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                return new ValidationViewModel((PythonRemoteSource) remoteSource, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 14: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteRepository = viewModel.get(Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, null);
                Object preferences = viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                // The imported AlarmViewModel lives outside the app packages, in alarm.ui. Its
                // arguments are RemoteRepository, PythonRemoteSource, then AppPreferences, while
                // the locals are fetched as repository, then preferences.
                return new AlarmViewModel((RemoteRepository) remoteRepository, (PythonRemoteSource) viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null), (AppPreferences) preferences);
            }
            case 15: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteRepository = viewModel.get(Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, null);
                // Kinds 15, 20 and 22 pass RemoteRepository then AppPreferences. Kind 21 passes
                // the same two types in that order, but resolves the preferences first.
                return new CouponViewModel((RemoteRepository) remoteRepository, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 16: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                return new SerialViewModel((PythonRemoteSource) remoteSource, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 17: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                return new LoginGponLoadingViewModel((PythonRemoteSource) remoteSource, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 18: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                Object remoteRepository = viewModel.get(Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, null);
                // The remote source is fetched before the repository, yet the repository is the
                // first constructor argument. Kind 19 repeats this exact pattern for
                // AvailabilityViewModel.
                return new app.allocation.LanbevanViewModel((RemoteRepository) remoteRepository, (PythonRemoteSource) remoteSource, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 19: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                Object remoteRepository = viewModel.get(Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, null);
                return new AvailabilityViewModel((RemoteRepository) remoteRepository, (PythonRemoteSource) remoteSource, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 20: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteRepository = viewModel.get(Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, null);
                return new SetupViewModel((RemoteRepository) remoteRepository, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 21: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object preferences = viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                // Preferences are resolved into a local before the repository, which is looked up
                // inline, so the lookups run in the reverse order of the arguments.
                return new HomeViewModel((RemoteRepository) viewModel.get(Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, null), (AppPreferences) preferences);
            }
            case 22: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteRepository = viewModel.get(Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, null);
                return new LanbevanCompleteViewModel((RemoteRepository) remoteRepository, (AppPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 23: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                Object preferences = viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                // Needs the widest set of any branch: the remote source and preferences into
                // locals, then DaoRepository and RemoteRepository resolved inline, in argument
                // order.
                return new CertificationViewModel((PythonRemoteSource) remoteSource, (AppPreferences) preferences, (DaoRepository) viewModel.get(Reflection.getOrCreateKotlinClass(DaoRepository.class), null, null), (RemoteRepository) viewModel.get(Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, null));
            }
            case 24: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object preferences = viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                Object fileSaver = viewModel.get(Reflection.getOrCreateKotlinClass(FileSaver.class), null, null);
                // A second CertificationViewModel, from app.certification2, with different
                // dependencies: preferences, the FileSaver and the DaoRepository, and no remote
                // source.
                return new app.certification2.CertificationViewModel((AppPreferences) preferences, (FileSaver) fileSaver, (DaoRepository) viewModel.get(Reflection.getOrCreateKotlinClass(DaoRepository.class), null, null));
            }
            case 25: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object daoRepository = viewModel.get(Reflection.getOrCreateKotlinClass(DaoRepository.class), null, null);
                // Pairs the DaoRepository with a TrackingRepository. It is the only branch that
                // takes both of these together.
                return new OrderHistoryViewModel((DaoRepository) daoRepository, (TrackingRepository) viewModel.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null));
            }
            case 26: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object preferences = viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                Object dispatchedRepository = viewModel.get(Reflection.getOrCreateKotlinClass(DispatchedRepositoryBase.class), null, null);
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                // The repository is requested by the DispatchedRepositoryBase type, so whichever
                // definition the scope binds to that type is injected. Preferences are fetched
                // first but passed last, after the inline FileSaver.
                return new SettingsViewModel((DispatchedRepositoryBase) dispatchedRepository, (PythonRemoteSource) remoteSource, (FileSaver) viewModel.get(Reflection.getOrCreateKotlinClass(FileSaver.class), null, null), (AppPreferences) preferences);
            }
            case 27: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                Object dispatchedRepository = viewModel.get(Reflection.getOrCreateKotlinClass(DispatchedRepositoryBase.class), null, null);
                Object preferences = viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                Object remoteSource = viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null);
                // Takes the same four types in the same argument order as kind 26, but fetches the
                // repository before the preferences. The two branches differ only in the class
                // built.
                return new AuthViewModel((DispatchedRepositoryBase) dispatchedRepository, (PythonRemoteSource) remoteSource, (FileSaver) viewModel.get(Reflection.getOrCreateKotlinClass(FileSaver.class), null, null), (AppPreferences) preferences);
            }
            // Reached for any kind outside 0 to 27, including negative values.
            default: {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Builds app.routing.TrackingViewModel from a TrackingRepository and a
                // PythonRemoteSource, both resolved inline in argument order.
                return new app.routing.TrackingViewModel((TrackingRepository) viewModel.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null), (PythonRemoteSource) viewModel.get(Reflection.getOrCreateKotlinClass(PythonRemoteSource.class), null, null));
            }
        }
    }
}
