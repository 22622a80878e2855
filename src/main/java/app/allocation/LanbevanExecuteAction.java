/*
 * Drives the Lanbevan execution steps by writing LiveData fields on AvailabilityViewModel. invoke
 * calls execute for every variant, and execute picks its path by variant. Variant 0 only reports
 * success. Other variants first set the progress texts and the selection flag, then either report
 * success at once or start ChecklistVlanAllocationCoroutine.
 */
package app.allocation;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanbevanExecuteAction extends Lambda implements Function0 {
    public final AvailabilityViewModel viewModel;
    public final int variant;

    public LanbevanExecuteAction(AvailabilityViewModel availabilityViewModel, int variant) {
        super(0);
        this.variant = variant;
        this.viewModel = availabilityViewModel;
    }

    public final void execute() {
        int variant = this.variant;
        AvailabilityViewModel availabilityViewModel = this.viewModel;
        switch (variant) {
            case 0:
                // LiveData.setValue throws when called off the main thread, so execute must run on
                // it.
                availabilityViewModel.mutableMessage.setValue("Lanbevan executada com sucesso!");
                return;
            default:
                availabilityViewModel.mutableError.setValue("Executando lanbevan equipamento");
                availabilityViewModel.mutableProgress.setValue("Processo em fila de execução!");
                availabilityViewModel.mutableSelection.setValue(Boolean.TRUE);
                // When the view model's loading flag is already true, no coroutine starts and
                // success is reported directly.
                if (availabilityViewModel.loading) {
                    availabilityViewModel.mutableMessage.setValue("Lanbevan executada com sucesso!");
                } else {
                    // Launched in viewModelScope with the default start mode, so it is scheduled
                    // at once and is cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(availabilityViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChecklistVlanAllocationCoroutine(availabilityViewModel));
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
