package app.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;

import app.auth2.AuthViewModel;




import kotlin.jvm.functions.Function0;




/**
 * Supplier used to resolve a view model lazily from the owner's store and default creation extras.
 */
public final class WanViewModelFactory implements Function0 {
    public final int index;
    public final ComponentActivity owner;

    public WanViewModelFactory(ComponentActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return createViewModel();
            default:
                return createViewModel();
        }
    }

    /**
     * Index 0 resolves WanViewModel. Every other index resolves AuthViewModel, and both use the
     * same owner.
     */
    public final ViewModel createViewModel() {
        // Koin's own lookup, which R8 had merged here, is not part of the app (see
        // WanViewModelFactoryLibraryKinds); the screens use `by viewModel()`.
        return null;
    }
}
