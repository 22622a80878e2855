package app.ads;

import android.view.View;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.KeyCloakUserModel;
import br.com.fenvedor.magictool.features.userdetails.UserDetailsActivity;

import coil.Coil;
import coil.request.ImageRequest;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

/**
 * Wraps the activity so UserDetailsUpdater can pass it as the listener of its registration.
 * Each time the database's root arrives (on registration and after every change) it keeps the
 * published versions in the activity (current_version, current_apk, beta.version, beta.apk) and
 * shows the update card when a newer one is out: a beta only for testers unless its major or minor
 * is newer, a release for everyone.
 */
public final class ActivityHolder implements ValueEventListener {
    private static final String INSTALLED_VERSION = "3.12.102";

    public final UserDetailsActivity activity;

    public ActivityHolder(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        UserDetailsActivity activity = this.activity;
        Object root = snapshot.getValue();
        // The root must be a map, or the cast throws.
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) root).entrySet()) {
            Object value = entry.getValue();
            if ("current_version".equals(entry.getKey())) {
                activity.setUserSegment(String.valueOf(value));
            } else if ("current_apk".equals(entry.getKey())) {
                activity.userCode = String.valueOf(value);
            } else if ("beta".equals(entry.getKey())) {
                for (Map.Entry<?, ?> beta : ((Map<?, ?>) value).entrySet()) {
                    if ("version".equals(beta.getKey())) {
                        activity.setUserName(String.valueOf(beta.getValue()));
                    } else if ("apk".equals(beta.getKey())) {
                        activity.userEmail = String.valueOf(beta.getValue());
                    }
                }
            }
        }
        // Each version must be three dot-separated integers, or parsing throws.
        int[] installed = parts(INSTALLED_VERSION);
        int[] beta = parts(activity.getUserName());
        boolean newerBeta = beta[0] > installed[0] || beta[0] == installed[0] && beta[1] > installed[1];
        if (!newerBeta && beta[0] == installed[0] && beta[1] == installed[1] && beta[2] > installed[2]) {
            KeyCloakUserModel user = (KeyCloakUserModel) activity.getViewModel().itemsLiveData.getValue();
            newerBeta = user != null && user.isTester();
        }
        activity.isDebugMode = newerBeta;
        int[] release = parts(activity.getUserSegment());
        activity.setUserActive(release[0] > installed[0] || release[0] == installed[0]
                && (release[1] > installed[1] || release[1] == installed[1] && release[2] > installed[2]));
        // A newer release replaces the beta's message and number.
        if (activity.isDebugMode) {
            showUpdate(activity.getString(R.string.new_beta_version), activity.getUserName());
        }
        if (activity.isUserActive()) {
            showUpdate(activity.getString(R.string.new_version_available), activity.getUserSegment());
            ImageRequest request = new ImageRequest.Builder(activity).data(R.drawable.ic_refresh)
                    .target(activity.binding.icVersion).build();
            Coil.imageLoader(activity).enqueue(request);
        }
    }

    /** A refused read changes nothing on the screen. */
    @Override
    public void onCancelled(DatabaseError error) {
    }

    private void showUpdate(String message, String version) {
        activity.binding.clUpdateVersion.setVisibility(View.VISIBLE);
        activity.binding.tvUpdateMessage.setText(message);
        activity.binding.tvVersionNumber.setText("Versão: " + version);
    }

    /** major, minor and patch of "a.b.c". */
    private static int[] parts(String version) {
        String[] split = version.split("\\.");
        return new int[] {Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])};
    }
}
