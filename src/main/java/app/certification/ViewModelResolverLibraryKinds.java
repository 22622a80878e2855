package app.certification;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ads.DetailsViewModel;
import app.bookmark.LoginHguViewModel;
import app.chat2.ChatViewModel;
import app.concurrency.ScopeAccess;
import app.feed.OrderHistoryViewModel;
import app.flow.ViewModelLookup;
import androidx.fragment.app.Fragment;
import app.ui.SettingsViewModel;

import di.ComponentScope;

import kt.PlatformTools;

import state.StateOwner;

import kotlin.jvm.functions.Function0;

/**
 * Koin's fragment view-model lookup (the lazy initializer of its inline viewModel() extension) as
 * R8 merged it for several fragments into ViewModelResolver: it reads Koin's creation-extras and
 * scope access under R8 names and cannot compile against koin-android 4.0 as it stands; the
 * fragments resolve their view models through Koin's own `by viewModel()`, and nothing of the app
 * starts ViewModelResolver. Kept here as it stood; this file is not built.
 */
public final class ViewModelResolverLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class ViewModelResolver {
    public int index;
    public Fragment owner;
    public Function0 storeOwnerProvider;

    public final ViewModel resolve() {
        // Mapping: 0 gives CertificationViewModel, 1 and 2 give LoginHguViewModel, 3 gives
        // ChatViewModel, 4 and 5 give OrderHistoryViewModel, 6 gives SettingsViewModel, 7 and any
        // other value give DetailsViewModel.
        switch (this.index) {
            case 0:
                // The provider is queried on every call, so the store comes from whatever owner it
                // returns then. A provider result that is not a ViewModelStoreOwner fails the cast
                // with ClassCastException.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.storeOwnerProvider.invoke()).getViewModelStore();
                StateOwner parametersDefinition = this.owner.getStateOwner();
                ComponentScope scope = ScopeAccess.scopeOf(this.owner);
                return ViewModelLookup.resolve(PlatformTools.factory.classOf(CertificationViewModel.class), viewModelStore, parametersDefinition, null, scope, null);
            case 1:
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) this.storeOwnerProvider.invoke()).getViewModelStore();
                StateOwner parametersDefinition2 = this.owner.getStateOwner();
                ComponentScope scope2 = ScopeAccess.scopeOf(this.owner);
                return ViewModelLookup.resolve(PlatformTools.factory.classOf(LoginHguViewModel.class), viewModelStore2, parametersDefinition2, null, scope2, null);
            case 2:
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) this.storeOwnerProvider.invoke()).getViewModelStore();
                StateOwner parametersDefinition3 = this.owner.getStateOwner();
                ComponentScope scope3 = ScopeAccess.scopeOf(this.owner);
                return ViewModelLookup.resolve(PlatformTools.factory.classOf(LoginHguViewModel.class), viewModelStore3, parametersDefinition3, null, scope3, null);
            case 3:
                ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) this.storeOwnerProvider.invoke()).getViewModelStore();
                StateOwner parametersDefinition4 = this.owner.getStateOwner();
                ComponentScope scope4 = ScopeAccess.scopeOf(this.owner);
                return ViewModelLookup.resolve(PlatformTools.factory.classOf(ChatViewModel.class), viewModelStore4, parametersDefinition4, null, scope4, null);
            case 4:
                ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) this.storeOwnerProvider.invoke()).getViewModelStore();
                StateOwner parametersDefinition5 = this.owner.getStateOwner();
                ComponentScope scope5 = ScopeAccess.scopeOf(this.owner);
                return ViewModelLookup.resolve(PlatformTools.factory.classOf(OrderHistoryViewModel.class), viewModelStore5, parametersDefinition5, null, scope5, null);
            case 5:
                ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) this.storeOwnerProvider.invoke()).getViewModelStore();
                StateOwner parametersDefinition6 = this.owner.getStateOwner();
                Fragment fragment = this.owner;
                ComponentScope scope6 = ScopeAccess.scopeOf(fragment);
                return ViewModelLookup.resolve(PlatformTools.factory.classOf(OrderHistoryViewModel.class), viewModelStore6, parametersDefinition6, null, scope6, null);
            case 6:
                ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) this.storeOwnerProvider.invoke()).getViewModelStore();
                StateOwner parametersDefinition7 = this.owner.getStateOwner();
                Fragment fragment2 = this.owner;
                ComponentScope scope7 = ScopeAccess.scopeOf(fragment2);
                return ViewModelLookup.resolve(PlatformTools.factory.classOf(SettingsViewModel.class), viewModelStore7, parametersDefinition7, null, scope7, null);
            case 7:
                ViewModelStore viewModelStore8 = ((ViewModelStoreOwner) this.storeOwnerProvider.invoke()).getViewModelStore();
                StateOwner parametersDefinition8 = this.owner.getStateOwner();
                ComponentScope scope8 = ScopeAccess.scopeOf(this.owner);
                return ViewModelLookup.resolve(PlatformTools.factory.classOf(DetailsViewModel.class), viewModelStore8, parametersDefinition8, null, scope8, null);
            default:
                ViewModelStore viewModelStore9 = ((ViewModelStoreOwner) this.storeOwnerProvider.invoke()).getViewModelStore();
                StateOwner parametersDefinition9 = this.owner.getStateOwner();
                ComponentScope scope9 = ScopeAccess.scopeOf(this.owner);
                return ViewModelLookup.resolve(PlatformTools.factory.classOf(DetailsViewModel.class), viewModelStore9, parametersDefinition9, null, scope9, null);
        }
    }
    }
}
