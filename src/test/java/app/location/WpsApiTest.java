package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The positioning client's public call runs to its own licence refusal: no API key is set. */
@RunWith(RobolectricTestRunner.class)
public class WpsApiTest {
    /** Each test's application starts Koin; Android makes one per process. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void checkAuthorizedRefusesWithoutAKey() {
        List<String> heard = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public int onStatus(WpsStatus status) {
                heard.add(status.name());
                return 0;
            }

            @Override
            public void onComplete() {
                heard.add("complete");
            }
        };

        boolean authorized = new WpsApi(RuntimeEnvironment.getApplication()).checkAuthorized(callback);

        assertFalse(authorized);
        assertEquals(List.of("WPS_ERROR_UNAUTHORIZED", "complete"), heard);
    }
}
