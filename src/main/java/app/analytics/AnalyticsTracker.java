package app.analytics;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's one reporter of user data and error messages, on Firebase Analytics. Messages go out
 * as "app_error" events. Until a Firebase app is set up (CustomApplication does it) nothing is sent.
 */
public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    private FirebaseAnalytics analytics() {
        try {
            return FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public void setUserId(String id) {
        FirebaseAnalytics analytics = analytics();
        if (analytics != null) analytics.setUserId(id);
    }

    public void setUserProperty(String name, String value) {
        FirebaseAnalytics analytics = analytics();
        if (analytics != null) analytics.setUserProperty(name, value);
    }

    public void logEvent(String name) {
        FirebaseAnalytics analytics = analytics();
        if (analytics != null) analytics.logEvent(name, null);
    }

    public void log(String message) {
        FirebaseAnalytics analytics = analytics();
        if (analytics == null) return;
        Bundle params = new Bundle();
        // Firebase keeps at most 100 characters of a parameter value.
        params.putString("message", message == null || message.length() <= 100 ? message : message.substring(0, 100));
        analytics.logEvent("app_error", params);
    }

    public void logError(String message) {
        log(message);
    }

    public void report(String message) {
        log(message);
    }

    public void track(String message) {
        log(message);
    }
}
