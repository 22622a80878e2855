package app.allocation;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanB2CActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Função anônima utilizada para executar ações da LanbevanB2CActivity.
 *
 * A ação executada depende do parâmetro `action` fornecido:
 *  - 0: Finaliza a Activity
 *  - 1: Dispara uma coroutine no escopo da LanbevanViewModel
 *  - 2: Finaliza a Activity novamente
 *  - 3: Dispara outra coroutine no escopo da LanbevanViewModel
 *  - Default: Finaliza a Activity
 *
 * @param activity Referência à Activity de destino
 * @param action Código da ação a ser executada
 */
public final class ActivityActionLambda extends Lambda implements Function0 {

    public final int action;

    public final LanbevanB2CActivity activity;

    public ActivityActionLambda(LanbevanB2CActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    /**
     * Codes 0, 2 and any unknown value finish the activity. Codes 1 and 3 start LocationCache and
     * ImuTracker, respectively, in viewModelScope, so they are cancelled when the ViewModel is
     * cleared.
     */
    public final void dispatch() {
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            case 1: {
                int defaultCode = LanbevanB2CActivity.defaultCode;
                // getViewModel is called on each dispatch rather than cached here.
                LanbevanViewModel viewModel = this.activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAllocationCoroutine(viewModel));
                break;
            }
            case 2:
                this.activity.finish();
                break;
            case 3: {
                int defaultCode = LanbevanB2CActivity.defaultCode;
                LanbevanViewModel activity = this.activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LanbevanLoadCoroutine(activity));
                break;
            }
            default:
                this.activity.finish();
                break;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.action) {
            case 0:
                dispatch();
                return unit;
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            case 3:
                dispatch();
                return unit;

            default:
                dispatch();
                return unit;
        }
    }
}
