/*
 * Runs one of two loading coroutines for a TrackingViewModel when called as a no-argument Kotlin
 * function. The id fixed at construction picks the job: 0 launches LoadParams and any other value
 * launches LoadFacilities, each in the view model's viewModelScope. invoke only starts the
 * coroutine and returns Unit at once, so the loading finishes later and is cancelled along with
 * that scope.
 */
package app.order.flow;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchAction extends Lambda implements Function0 {
    /**
     * Selector read on every call: 0 means LoadParams, and any other value means LoadFacilities.
     */
    public final int actionId;
    public final TrackingViewModel viewModel;

    public LaunchAction(TrackingViewModel trackingViewModel, int actionId) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.actionId = actionId;
        this.viewModel = trackingViewModel;
    }

    // After the order is loaded and tracked, its facilities load.
    public LaunchAction(TrackingViewModel trackingViewModel) {
        this(trackingViewModel, 1);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        TrackingViewModel trackingViewModel = this.viewModel;
        // Both outer branches switch again on the same id, so the outcome depends only on whether
        // it is 0. For example, the one-argument constructor's id 1 takes the default path to
        // LoadFacilities.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // getClass() throws NullPointerException before anything is launched if
                        // the view model is null.
                        trackingViewModel.getClass();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(trackingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadParams(trackingViewModel).invoke(continuation));
                        return unit;
                    default:
                        trackingViewModel.getClass();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(trackingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadFacilities(trackingViewModel).invoke(continuation));
                        return unit;
                }
            default:
                switch (i) {
                    case 0:
                        trackingViewModel.getClass();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(trackingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadParams(trackingViewModel).invoke(continuation));
                        return unit;
                    default:
                        trackingViewModel.getClass();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(trackingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadFacilities(trackingViewModel).invoke(continuation));
                        return unit;
                }
        }
    }
}
