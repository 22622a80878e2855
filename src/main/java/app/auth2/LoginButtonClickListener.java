/*
 * Click listener shared by two buttons on the login screen, with mode choosing the target. Mode 0
 * opens the forgot-password screen, and any other value opens the registration screen. Both use
 * the target's companion start helper with the login activity as the launching context.
 */
package app.auth2;

import android.view.View;

import br.com.fenvedor.magictool.features.keycloak.ForgotPassActivity;
import br.com.fenvedor.magictool.features.keycloak.LoginKeyCloakActivity;
import br.com.fenvedor.magictool.features.keycloak.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginButtonClickListener implements View.OnClickListener {

    /**
     * 0 selects the forgot-password screen; every other value, not just 1, selects registration.
     */
    public final int mode;
    public final LoginKeyCloakActivity activity;

    public LoginButtonClickListener(LoginKeyCloakActivity loginKeyCloakActivity, int i) {
        this.mode = i;
        this.activity = loginKeyCloakActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LoginKeyCloakActivity loginKeyCloakActivity = this.activity;
                int i = LoginKeyCloakActivity.DEFAULT_STATE;
                // Throws if the constructor was given a null activity, but only at click time, not
                // when the listener is built.
                Intrinsics.checkNotNullParameter(loginKeyCloakActivity, "this$0");
                ForgotPassActivity.Companion.start(loginKeyCloakActivity);
                return;
            default:
                LoginKeyCloakActivity loginKeyCloakActivity2 = this.activity;
                int i2 = LoginKeyCloakActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(loginKeyCloakActivity2, "this$0");
                RegisterActivity.Companion.start(loginKeyCloakActivity2);
                return;
        }
    }
}
