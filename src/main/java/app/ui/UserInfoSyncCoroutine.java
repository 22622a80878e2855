/*
 * Coroutine body bound to a SettingsViewModel that passes stored user info to analytics. When the
 * session has no user info, it starts a refresh job in the view model's scope. Otherwise it sets
 * the analytics user id and properties, and publishes on permissionLive whether the stored email
 * is missing. It finishes in one pass and never returns the suspended marker.
 */
package app.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.ResultKt;

import androidx.lifecycle.ViewModelKt;



import app.auth2.ActivityActionLambda;

import app.coroutines.AbstractFunctionLambda;

import app.analytics.AnalyticsTracker;

import br.com.fenvedor.magictool.data.entity.response.UserInfoModel;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UserInfoSyncCoroutine extends AbstractFunctionLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public UserInfoSyncCoroutine(SettingsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create gives each run its own instance holding the same view model.
        return new UserInfoSyncCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance and runs its body at once, returning Unit.
        UserInfoSyncCoroutine userInfoSyncCoroutine = (UserInfoSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        userInfoSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that exception is rethrown here before any
        // work.
        ResultKt.throwOnFailure(obj);
        SettingsViewModel settingsViewModel = this.viewModel;
        if (settingsViewModel.userSession.getUserInfo() == null) {
            // The refresh runs as a separate job, so this body returns without waiting for it.
            ActivityActionLambda activityActionLambda = new ActivityActionLambda(12, settingsViewModel);
            BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RefreshJobKt.refreshJob(settingsViewModel, activityActionLambda, continuation));
        } else {
            UserInfoModel userInfo = settingsViewModel.userSession.getUserInfo();
            if (userInfo != null) {
                String id = userInfo.getId();
                // setUserId is called even with a null id, while the user properties are set only
                // for non-null values.
                AnalyticsTracker.getInstance().setUserId(id);
                String id2 = userInfo.getId();
                if (id2 != null) {
                    AnalyticsTracker.getInstance().setUserProperty("user_id", id2);
                }
                String username = userInfo.getUsername();
                if (username != null) {
                    AnalyticsTracker.getInstance().setUserProperty("user_name", username);
                }
                UserInfoModel userInfo2 = settingsViewModel.userSession.getUserInfo();
                String email = userInfo2 != null ? userInfo2.getEmail() : null;
                // True when the email is null or empty, false otherwise; the info is read again
                // from the session for this.
                settingsViewModel.permissionLive.setValue(Boolean.valueOf((email == null ? "" : email).length() == 0));
            }
        }
        return Unit.INSTANCE;
    }
}
