package baro;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.location.LocationFix;
import app.model.BaroBias;
import app.model.BaroSample;

/**
 * Marks a fix with the pressure it was determined at: its extras gain the given extras and
 * "baroReadingValue", the sample's pressure, which later fixes are extrapolated against.
 */
public final class BaroAnnotator {
    private BaroAnnotator() {
    }

    public static void apply(LocationFix fix, BaroSample sample, BaroBias bias, Map extras) {
        HashMap merged = new HashMap();
        if (fix.extras != null) {
            merged.putAll(fix.extras);
        }
        if (extras != null) {
            merged.putAll(extras);
        }
        if (sample != null) {
            merged.put("baroReadingValue", Double.valueOf(sample.pressure));
        }
        fix.extras = Collections.unmodifiableMap(merged);
    }
}
