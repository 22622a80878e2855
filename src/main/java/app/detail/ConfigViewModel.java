/*
 * Holds the two data sources, the LiveData channels the configuration screen observes, and mutable
 * task state; work starts only through updateStatus. updateStatus launches a TaskCoroutine and
 * returns at once, so results reach the screen later through the LiveData fields. Work runs on
 * viewModelScope, which is cancelled when the ViewModel is cleared and ends any task still
 * running.
 */
package app.detail;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;

import app.auth.AppConfig;

import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;

public final class ConfigViewModel extends ViewModel {
    public final TrackingRepository deviceSource;
    public final PythonRemoteSource networkSource;
    public final MutableLiveData<Boolean> statusLive;
    public final MutableLiveData<Boolean> messageLive;
    public final MutableLiveData<Boolean> loadingLive;
    public final MutableLiveData<String> resultLive;
    public final MutableLiveData<Object> finishLive;
    public final MutableLiveData<String> dialogLive;
    public final MutableLiveData<Object> cancelLive;
    public AppConfig appConfig;
    /**
     * Starts as UNKNOW, and TaskCoroutine compares it with HPSD: until something else sets it, an
     * empty id from RouterSession sends every task down the SwitchFunction branch.
     */
    public TrackingType trackingType;
    /**
     * TaskCoroutine reads this when it starts and passes that reference, null included, to
     * PreOntTrackingTask.
     */
    public TaskResultModel taskResult;
    public int maxRetries;

    public ConfigViewModel(TrackingRepository deviceSource,PythonRemoteSource networkSource){
        this.deviceSource=deviceSource;
        this.networkSource=networkSource;
        this.trackingType=TrackingType.UNKNOW;
        this.statusLive=new MutableLiveData<>();
        this.messageLive=new MutableLiveData<>();
        this.loadingLive=new MutableLiveData<>();
        this.resultLive=new MutableLiveData<>();
        this.finishLive=new MutableLiveData<>();
        this.dialogLive=new MutableLiveData<>();
        this.cancelLive=new MutableLiveData<>();
        this.maxRetries=3;
    }

    public final void updateStatus(Status status){
        // A null status throws NullPointerException here, before any coroutine is launched, so
        // nothing is posted to statusLive.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status,"status");
        // viewModelScope runs on the main dispatcher, so the statusLive.setValue call inside
        // TaskCoroutine happens on the main thread.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TaskCoroutine(this,status,null));
    }
}
