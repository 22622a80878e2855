package app.main;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.j1_2;

import app.auth2.AuthViewModel;

import app.concurrency.a0_2;

import app.flow.c0_2;

import app.dispatch2.r_2;

/**
 * Koin's activity view-model lookup (the lazy initializer of its inline viewModel() extension) as
 * R8 merged it for the WAN and sign-in screens into WanViewModelFactory: it reads the activity's
 * store, creation extras and Koin scope under R8 names and cannot compile as it stands; the screens
 * resolve their view models through Koin's own `by viewModel()`, and nothing of the app starts
 * WanViewModelFactory. Kept here as it stood; this file is not built.
 */
public final class WanViewModelFactoryLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class WanViewModelFactory {
    public int index;
    public r_2 owner;

    public final e1_2 createViewModel() {
        switch (this.index) {
            case 0:
                j1_2 viewModelStore = this.owner.g();
                r_2 dispatchOwner = this.owner;
                l2.f_2 defaultViewModelCreationExtras = dispatchOwner.e();
                ol.a_2 viewModelScope = a0_2.u(dispatchOwner);
                return c0_2.b(kh.x_2.a.b(WanViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, viewModelScope, null);
            default:
                j1_2 viewModelStore2 = this.owner.g();
                r_2 dispatchOwner2 = this.owner;
                l2.f_2 defaultViewModelCreationExtras2 = dispatchOwner2.e();
                ol.a_2 viewModelScope2 = a0_2.u(dispatchOwner2);
                return c0_2.b(kh.x_2.a.b(AuthViewModel.class), viewModelStore2, defaultViewModelCreationExtras2, null, viewModelScope2, null);
        }
    }
    }
}
