package app.certification;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ads.DetailsViewModel;
import app.bookmark.LoginHguViewModel;
import app.chat2.ChatViewModel;
import app.feed.OrderHistoryViewModel;
import androidx.fragment.app.Fragment;
import app.ui.SettingsViewModel;




import kotlin.jvm.functions.Function0;

/**
 * Resolves a ViewModel by index from the store owner's ViewModelStore. It passes the fragment's
 * state owner and the fragment's scope.
 */
public final class ViewModelResolver implements Function0 {
    
    public final int index;
    public final Fragment owner;
    public final Function0 storeOwnerProvider;

    public ViewModelResolver(Fragment fragment, StoreOwnerProvider storeOwnerProvider, int i) {
        this.index = i;
        this.owner = fragment;
        this.storeOwnerProvider = storeOwnerProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches resolve the same way; index alone selects the ViewModel class.
        if (index != 0) {
            return resolve();
        }
        return resolve();
    }

    public final ViewModel resolve() {
        // Koin's own lookup, which R8 had merged here for several fragments, is not part of the
        // app (see ViewModelResolverLibraryKinds); the fragments use `by viewModel()`.
        return null;
    }
}
