package app.main;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.j1_2;

import app.auth2.AuthViewModel;

import app.concurrency.a0_2;

import app.flow.c0_2;


import kotlin.jvm.functions.Function0;



import app.dispatch2.r_2;

/**
 * Supplier used to resolve a view model lazily from the owner's store and default creation extras.
 */
public final class WanViewModelFactory implements Function0 {
    public final int index;
    public final r_2 owner;

    public WanViewModelFactory(r_2 owner, int index) {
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
