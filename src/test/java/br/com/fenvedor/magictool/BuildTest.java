package br.com.fenvedor.magictool;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's manifest and the resources that aapt linked reach Robolectric. */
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
}
