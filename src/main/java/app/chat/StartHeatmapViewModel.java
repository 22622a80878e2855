/*
 * View model for the start-heatmap screen: it holds the remote data source, a result LiveData that
 * starts empty and a UI-state LiveData seeded with a disabled screen. It also reads the saved HGU
 * info and request from AppPreferences once, at construction.
 */
package app.chat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;

import app.auth.AppPreferences;

import app.remote.PythonRemoteSource;

public final class StartHeatmapViewModel extends ViewModel {
    public final PythonRemoteSource repository;
    public final MutableLiveData discoveryResult;
    public final MutableLiveData uiState;
    public final GetInfoHGUResponseModel infoResponse;
    public final GetInfoHGURequestModel infoRequest;

    public StartHeatmapViewModel(PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences) {
        this.repository = pythonRemoteSource;
        this.discoveryResult = new MutableLiveData();
        // Initial state: no-Wi-Fi animation, empty message, start button disabled.
        this.uiState = new MutableLiveData(new StartHeatmapUiState(R.raw.lottie_no_wifi, "", false));
        this.infoResponse = appPreferences.getHguInfo();
        this.infoRequest = appPreferences.getHguInfoRequest();
    }
}
