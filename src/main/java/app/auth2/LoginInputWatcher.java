/*
 * Text watcher for the login inputs. Once each edit has been applied to the text, it asks the
 * login activity to re-evaluate its login button through the static updateLoginButton. The
 * before-change and on-change callbacks do nothing.
 */
package app.auth2;

import android.text.Editable;
import android.text.TextWatcher;

import br.com.fenvedor.magictool.features.keycloak.LoginKeyCloakActivity;

/**
 * Both modes re-run updateLoginButton after every edit; mode only tells the instances apart.
 */
public final class LoginInputWatcher implements TextWatcher {

    public final int mode;
    public final LoginKeyCloakActivity activity;

    public LoginInputWatcher(LoginKeyCloakActivity loginKeyCloakActivity, int i) {
        this.mode = i;
        this.activity = loginKeyCloakActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                LoginKeyCloakActivity.updateLoginButton(this.activity);
                return;
            default:
                LoginKeyCloakActivity.updateLoginButton(this.activity);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
