package br.com.fenvedor.magictool;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's manifest and the resources that aapt linked reach Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {
    @Test
    public void resourcesAreLinked() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("br.com.fenvedor.magictool", app.getPackageName());
        assertEquals("MagicTool", app.getString(R.string.app_name));
    }
}
