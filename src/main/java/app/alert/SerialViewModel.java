/*
 * View model that holds a repository, stored preferences, LiveData for loading, result and error,
 * and the current serial, which starts as an empty string.
 */
package app.alert;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;

import br.com.fenvedor.magictool.data.model.OrderByUserModel;

public final class SerialViewModel extends ViewModel {
    public final PythonRemoteSource repository;
    public final AppPreferences session;
    public final MutableLiveData loadingState;
    public final MutableLiveData resultData;
    public final MutableLiveData result;
    public final MutableLiveData errorData;
    public final MutableLiveData error;
    public String serial;
    public final boolean vivo2;

    public SerialViewModel(PythonRemoteSource sapRepository, AppPreferences appPreferences) {
        this.repository = sapRepository;
        this.session = appPreferences;
        // Created and immediately discarded
        new MutableLiveData();
        this.loadingState = new MutableLiveData();
        this.resultData = new MutableLiveData();
        // result and error alias resultData and errorData, so observers of either name see the
        // same values.
        this.result = resultData;
        this.errorData = new MutableLiveData();
        this.error = errorData;
        this.serial = "";
        OrderByUserModel orderByUser = appPreferences.getOrderByUser();
        // Computed once at construction and false when no order is stored. Because the field is
        // final, later changes to the stored order do not update it.
        this.vivo2 = orderByUser != null && orderByUser.isVivo2();
    }
}
