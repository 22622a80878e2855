package app.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.y0_2;

import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;

import app.auth.AppConfig;

import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;

/**
 * Holds the live values the config screen observes and starts status updates.
 */
public final class ConfigViewModel extends ViewModel {
    public final TrackingRepository deviceSource;
    public final PythonRemoteSource networkSource;
    public final f0_2 statusLive;
    public final f0_2 messageLive;
    public final f0_2 loadingLive;
    public final f0_2 resultLive;
    public final f0_2 finishLive;
    public final f0_2 dialogLive;
    public final f0_2 cancelLive;
    public AppConfig appConfig;
    public TrackingType trackingType;
    public TaskResultModel taskResult;
    public int maxRetries;

    public ConfigViewModel(TrackingRepository deviceSource,PythonRemoteSource networkSource){
        this.deviceSource=deviceSource;
        this.networkSource=networkSource;
        this.trackingType=TrackingType.UNKNOW;
        this.statusLive=new f0_2();
        this.messageLive=new f0_2();
        this.loadingLive=new f0_2();
        this.resultLive=new f0_2();
        this.finishLive=new f0_2();
        this.dialogLive=new f0_2();
        this.cancelLive=new f0_2();
        // trackingType starts as UNKNOW, so the HPSD exception in TaskCoroutine applies only after
        // it changes. maxRetries starts at 3.
        this.maxRetries=3;
    }

    public final void updateStatus(Status status){
        bf.a_2.n(status,"status");
        // Every call launches its own TaskCoroutine in this view model's scope, so two quick calls
        // run two tasks.
        zb.b_2.H(y0_2.f(this),null, new TaskCoroutine(this,status,null),3);
    }
}
