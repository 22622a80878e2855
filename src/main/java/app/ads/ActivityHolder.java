package app.ads;

import br.com.fenvedor.magictool.features.userdetails.UserDetailsActivity;

/**
 * Wraps the activity so UserDetailsUpdater can pass it as the listener of its registration.
 */
public final class ActivityHolder {
    public final UserDetailsActivity activity;

    public ActivityHolder(UserDetailsActivity activity) {
        this.activity = activity;
    }
}
