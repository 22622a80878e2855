package br.com.fenvedor.magictool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import app.auth.AppPreferences;
import backend.LocalBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The app starts from its launcher through CustomApplication and the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Android makes one application per process; each test makes one, and Koin starts once. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void withoutSessionTheLauncherOpensSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("br.com.fenvedor.magictool.features.keycloak.LoginKeyCloakActivity", next.getComponent().getClassName());
    }

    @Rule
    public LocalBackend backend = new LocalBackend();

    /** The stored session is renewed at the splash; one the server refuses is dropped, with its reason. */
    @Test
    public void aRefusedSessionIsDroppedWithTheServersReason() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AppPreferences(app).prefs.edit().putString("key_cloak_token", "{\"refresh_token\":\"revogado\"}").commit();
        launch(app);
        long end = System.currentTimeMillis() + 10_000;
        while (!ShadowToast.showedToast("Token is not active") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(ShadowToast.showedToast("Token is not active"));
        assertFalse(new AppPreferences(app).hasKeyCloakToken());
    }

    /** Back from the background, the splash does not show the refusal's reason again. */
    @Test
    public void theRefusalIsNotShownAgainWhenTheSplashComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AppPreferences(app).prefs.edit().putString("key_cloak_token", "{\"refresh_token\":\"revogado\"}").commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        long end = System.currentTimeMillis() + 10_000;
        while (!ShadowToast.showedToast("Token is not active") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(ShadowToast.showedToast("Token is not active"));
        ShadowToast.reset();

        splash.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();

        assertFalse(ShadowToast.showedToast("Token is not active"));
    }

    @Test
    public void developerModeStopsAtTheDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        launch(app);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Activity launch(Application app) throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
