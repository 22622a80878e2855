/*
 * Coroutine body launched by ConfigViewModel.updateStatus. It sets statusLive to TRUE and builds
 * two callbacks bound to the ViewModel and the status. It then either runs the SwitchFunction
 * callback at once or passes both callbacks to a PreOntTrackingTask launched on the same
 * viewModelScope. There is no suspension point, so one pass through invokeSuspend runs to the end.
 */
package app.detail;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

import app.datastore.SwitchFunction;

import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;

import app.ui.lambda.DispatchingLambda;

import kotlin.jvm.functions.Function2;

import app.lp.RouterSession;

public final class TaskCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigViewModel viewModel;
    public final Status status;

    public TaskCoroutine(ConfigViewModel viewModel,Status status,kotlin.coroutines.Continuation completion){
        super(2,completion);
        this.viewModel=viewModel;
        this.status=status;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,kotlin.coroutines.Continuation completion){
        return new TaskCoroutine(this.viewModel,this.status,completion);
    }

    @Override
    public final Object invokeSuspend(Object object){
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; on a normal start the argument is
        // Unit.
        kotlin.ResultKt.throwOnFailure(object);
        // Set before either branch, so observers see TRUE even when the SwitchFunction path
        // finishes synchronously.
        this.viewModel.statusLive.setValue(Boolean.TRUE);
        ConfigViewModel viewModel=this.viewModel;
        TaskResultModel taskResultModel=viewModel.taskResult;

        SwitchFunction switchFunction=new SwitchFunction(viewModel,9,this.status);
        DispatchingLambda function0=new DispatchingLambda(this.viewModel,7,this.status);
        // A null evbeTor and a null id both become an empty string, so the check below treats them
        // the same way.
        String localString=RouterSession.evbeTor!=null?RouterSession.evbeTor.getIdVantive():null;
        if(localString == null)
        {
            localString = "";
        }

        // Tracking needs a Vantive id unless the type is HPSD
        if(localString.length()==0&&viewModel.trackingType!=TrackingType.HPSD)
        {
            // Example: with evbeTor null and trackingType still UNKNOW, the length is 0 and the
            // type is not HPSD, so this branch runs. With HPSD, or with any non-empty id, the
            // tracking task is launched instead.
            switchFunction.invoke();
        } else {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,new PreOntTrackingTask(viewModel,switchFunction,function0,this.status,taskResultModel,null));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope,Object continuation){
        return ((TaskCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope,(kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

}
