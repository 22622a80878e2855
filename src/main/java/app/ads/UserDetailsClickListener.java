/*
 * Handles two buttons of the user details screen, chosen by id. Id 0 opens a download link in a
 * viewer, and any other id opens the registration screen.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.vivo2.state.OrderIntentFactory;

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.features.keycloak.RegisterActivity;
import br.com.fenvedor.magictool.features.userdetails.UserDetailsActivity;

public final class UserDetailsClickListener implements View.OnClickListener {
    public final int id;
    public final UserDetailsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        UserDetailsActivity userDetailsActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(userDetailsActivity, "this$0");
                // isDebugMode is set by ActivityHolder when a newer beta applies; then the beta's
                // apk link held in userEmail is opened, otherwise the release's current_apk held
                // in userCode. The chosen string must not be null for Uri.parse.
                String str = userDetailsActivity.isDebugMode ? userDetailsActivity.userEmail : userDetailsActivity.userCode;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                userDetailsActivity.startActivity(intent);
                return;
            default:
                Intrinsics.checkNotNullParameter(userDetailsActivity, "this$0");
                RegisterActivity.Companion.start(userDetailsActivity);
                return;
        }
    }

    public UserDetailsClickListener(UserDetailsActivity userDetailsActivity, int i) {
        this.id = i;
        this.activity = userDetailsActivity;
    }
}
