package br.com.fenvedor.magictool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import br.com.fenvedor.magictool.utils.UpgradeVersionActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's manifest and the resources that aapt linked reach Robolectric, and an app screen builds from them. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    /** Android makes one application per process; each test makes one, and Koin starts once. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void resourcesAreLinked() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("br.com.fenvedor.magictool", app.getPackageName());
        assertEquals("MagicTool", app.getString(R.string.app_name));
    }

    @Test
    public void forcedUpgradeScreenIgnoresBack() {
        // Only created: once shown, the screen reads the published APK, opens it and closes.
        UpgradeVersionActivity activity = Robolectric.buildActivity(UpgradeVersionActivity.class).create().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
