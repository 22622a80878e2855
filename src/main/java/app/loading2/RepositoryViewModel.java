/*
 * View model that owns a remote source and one LiveData of Resource-wrapped topology results.
 * Fetching is a suspend call handed to a LoadStatusJob built around this view model.
 */
package app.loading2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.remote.PythonRemoteSource;
import app.resource.Resource;

import br.com.fenvedor.magictool.data.entity.response.GetTopologyWifiResponseModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RepositoryViewModel extends ViewModel {
    public final PythonRemoteSource repository;
    public final MutableLiveData<Resource<GetTopologyWifiResponseModel>> liveData;

    public RepositoryViewModel(PythonRemoteSource repository) {
        this.repository = repository;
        liveData = new MutableLiveData();
    }

    /** Reads the HGU's Wi-Fi topology into [liveData]. */
    public final Object fetchTopology(Continuation<? super Unit> continuation) {
        // A fresh LoadStatusJob is made on each call, and its load result is returned unchanged.
        return new LoadStatusJob(this).load(continuation);
    }
}
