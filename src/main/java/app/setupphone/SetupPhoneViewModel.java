package app.setupphone;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;

import app.remote.PythonRemoteSource;

import kotlinx.coroutines.Job;

import br.com.fenvedor.magictool.data.entity.request.GetPhoneInfoRequestModel;

/**
 * Holds the setup-phone screen state: HGU info, HGU request and phone info, each as LiveData of
 * resources.
 */
public final class SetupPhoneViewModel extends ViewModel {
    public final PythonRemoteSource repository;
    public final AppPreferences dataSource;
    public final MutableLiveData hguInfoState = new MutableLiveData();
    public final MutableLiveData hguRequestState;
    public final MutableLiveData phoneInfoState;
    public Job loadJob;
    public boolean shouldLoad = true;
    public GetPhoneInfoRequestModel phoneInfoRequest;

    public SetupPhoneViewModel(PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences) {
        this.repository = pythonRemoteSource;
        this.dataSource = appPreferences;
        this.hguRequestState = new MutableLiveData();
        this.phoneInfoState = new MutableLiveData();
    }

    /**
     * Each call stores the job from a new PhoneInfoPoller in loadJob, overwriting any earlier job
     * reference.
     */
    public final void refresh() {
        this.loadJob = kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.f(this), null, new PhoneInfoPoller(this, null), 3, null);
    }
}
