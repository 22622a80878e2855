package br.com.fenvedor.magictool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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
