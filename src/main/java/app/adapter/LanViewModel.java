/*
 * Holds the LAN topology screen's observable result, a Resource wrapping a
 * GetTopologyLanResponseModel, together with the PythonRemoteSource given at construction; no
 * method here sets liveData.
 */
package app.adapter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.fenvedor.magictool.data.entity.response.GetTopologyLanResponseModel;

import app.resource.Resource;
import app.remote.PythonRemoteSource;

public final class LanViewModel extends ViewModel {
    public final MutableLiveData<Resource<GetTopologyLanResponseModel>> liveData = new MutableLiveData<>();
    public final PythonRemoteSource repository;

    public LanViewModel(PythonRemoteSource pythonRemoteSource) {
        this.repository = pythonRemoteSource;
    }
}
