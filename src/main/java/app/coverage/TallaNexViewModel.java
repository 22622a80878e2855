/*
 * Holds the coverage screen's LiveData and launches the coverage polling coroutine. loadCoverage
 * starts CoverageMapPoller in viewModelScope, which cancels it when the ViewModel is cleared, and
 * keeps its Job so resetStatus can cancel it.
 */
package app.coverage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.BuildersKt;
import app.remote.PythonRemoteSource;
import app.resource.Resource;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.request.CoverageMapRequestModel;

public final class TallaNexViewModel extends ViewModel {
    public final AppPreferences dataSource;
    public final MutableLiveData coverageResult;
    public final MutableLiveData infoResult;
    public boolean initialLoad;
    public Job loadJob;
    public CoverageMapRequestModel request;
    public final PythonRemoteSource repository;
    public final MutableLiveData<Resource> status;

    public TallaNexViewModel(PythonRemoteSource repository, AppPreferences dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
        this.coverageResult = new MutableLiveData();
        this.infoResult = new MutableLiveData();
        this.status = new MutableLiveData();
        this.initialLoad = true;
    }

    /**
     * setValue updates status synchronously, so this must be called on the main thread; the stored
     * job is then cancelled, and with no job launched yet only the status changes.
     */
    public final void resetStatus() {
        Resource resource = AppConfig.resourceOf(null);
        this.status.setValue(resource);
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    public final void loadCoverage() {
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoverageMapPoller(this, null));
    }
}
