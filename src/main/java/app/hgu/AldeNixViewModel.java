/*
 * A view model that holds preferences, a tracking repository, two untyped LiveData holders, a
 * typed list of configuration groups and a lazily created value. saveAldeNixParams stores the
 * given params as JSON in the shared preferences under ip_light_params.
 */
package app.hgu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.AppPreferences;
import app.dispatch.BackClickListener;
import app.aldenix.model.AldeNixParamsModel;
import app.remote.TrackingRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AldeNixViewModel extends ViewModel {

    public final AppPreferences prefs;
    public final TrackingRepository repository;

    public final MutableLiveData paramsLiveData;
    public final MutableLiveData resultLiveData;

    /**
     * Created on first access to its value by a BackClickListener given 24 and this view model.
     * The constructor only wraps the initializer.
     */
    public final Lazy lazyTask;

    /** The configuration groups of the IP Light run, as the run screen lists them. */
    public final MutableLiveData<java.util.List<app.aldenix.model.AldeNixConfigModel>> params = new MutableLiveData<>();

    public final void setParams(java.util.List<app.aldenix.model.AldeNixConfigModel> configs) {
        // LiveData.setValue must run on the main thread, and observers receive the same list
        // instance passed in.
        this.params.setValue(configs);
    }

    public AldeNixViewModel(TrackingRepository repository, AppPreferences prefs) {
        super();

        this.prefs = prefs;
        this.repository = repository;
        this.paramsLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();

        final BackClickListener initializer = new BackClickListener(24, this);
        // LazyKt.lazy defaults to synchronized initialization, so the initializer runs at most
        // once even with concurrent first reads.
        this.lazyTask = LazyKt.lazy(initializer);
    }

    public final void saveAldeNixParams(AldeNixParamsModel params) {
        // Serializa os parâmetros em JSON
        String json = new com.google.gson.Gson().toJson(params);

        // apply() writes in the background and replaces any earlier value under the same key, so
        // only the latest params are kept.
        this.prefs.prefs.edit().putString("ip_light_params", json).apply();
    }
}
