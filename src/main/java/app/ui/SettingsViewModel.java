/*
 * View model behind the home fragment. On creation it copies the service type and login values
 * from the session into live data, works out a permission flag from the stored KeyCloak user and
 * starts loading the newsletter. setServiceType is the only mutator: it updates the live value,
 * stores the choice in the session preferences and reloads the newsletter for the new type.
 */
package app.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;


import app.auth.AppPreferences;

import app.remote.DispatchedRepositoryBase;
import app.remote.FileSaver;
import app.remote.PythonRemoteSource;

import app.text.ServiceType;

import br.com.fenvedor.magictool.data.entity.response.KeyCloakUserModel;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
    public final DispatchedRepositoryBase loginRepository;
    public final PythonRemoteSource deviceRepository;
    public final AppPreferences userSession;
    public final MutableLiveData pendingLive;
    public final MutableLiveData errorLive;
    public final MutableLiveData loadingLive;
    public final MutableLiveData permissionLive;
    public final MutableLiveData newsletterLive = new MutableLiveData();
    /** The path of the downloaded document, for the PDF screen's viewer. */
    public final MutableLiveData documentPathLive = new MutableLiveData();
    public final MutableLiveData serviceNameLive;
    public final MutableLiveData serviceTypeLive;
    public final FileSaver serviceRepository;
    public final boolean hasPermissions;

    public SettingsViewModel(DispatchedRepositoryBase loginRepository, PythonRemoteSource deviceRepository, FileSaver serviceRepository, AppPreferences session) {
        this.userSession = session;
        this.loginRepository = loginRepository;
        this.deviceRepository = deviceRepository;
        this.serviceRepository = serviceRepository;
        this.serviceNameLive = new MutableLiveData();
        this.pendingLive = new MutableLiveData();
        this.serviceTypeLive = new MutableLiveData();
        this.loadingLive = new MutableLiveData();
        this.errorLive = new MutableLiveData();
        this.permissionLive = new MutableLiveData();
        // serviceNameLive starts from the session's service type, and serviceTypeLive from the
        // stored login.
        this.serviceNameLive.setValue(session.getServiceType());
        this.serviceTypeLive.setValue(session.getTecnicoLogin());
        KeyCloakUserModel keyCloakUser = session.getKeyCloakUser();
        boolean z = false;
        // hasPermissions is false when no KeyCloak user is stored and otherwise takes the user's
        // own answer. It is fixed at construction and does not follow later session changes.
        if ((keyCloakUser != null ? Boolean.valueOf(keyCloakUser.hasPermissions()) : null) != null) {
            KeyCloakUserModel keyCloakUser2 = session.getKeyCloakUser();
            Intrinsics.checkNotNull(keyCloakUser2);
            z = keyCloakUser2.hasPermissions();
        }
        this.hasPermissions = z;
        // Launched last so that the newsletter load receives a fully initialised view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadNewsletterJobKt.loadNewsletterJob(this, continuation));
    }

    public final void setServiceType(ServiceType serviceType) {
        // serviceNameLive gets the enum constant's name, for example B2B, the same string then
        // stored under config_service_type, so the live value and the stored one match.
        this.serviceNameLive.setValue(serviceType.name());
        String value = serviceType.name();
        this.userSession.prefs.edit().putString("config_service_type", value).apply();
        // Each call starts its own newsletter load in the view model scope; earlier loads are not
        // cancelled here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadNewsletterJobKt.loadNewsletterJob(this, continuation));
    }
}
