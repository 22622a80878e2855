package device.settings;

import java.util.Collections;

import app.location.LocationFix;
import app.model.BaroCalibration;
import app.model.BaroSample;
import app.request.ScanSnapshot;

/**
 * The barometer calibration steps of BaroCalibration, run on its executor. Kind 3 keeps the
 * newest pressure sample; kind 4 pairs a GPS fix that has an altitude with that sample, when the
 * sample is no older than the calibration time window, and puts the pair into the calibration
 * buffer.
 */
public final class CalibrationTask implements Runnable {
    public final BaroCalibration owner;
    public final int kind;
    public final Object value;

    public CalibrationTask(BaroCalibration owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        BaroCalibration calibration = owner;
        switch (kind) {
            case 3:
                calibration.lastSample = (BaroSample) value;
                return;
            case 4:
                LocationFix fix = (LocationFix) value;
                BaroSample sample = calibration.lastSample;
                if (!fix.hasAltitude()) {
                    calibration.log.log(2, "fix has no altitude");
                    return;
                }
                if (sample == null || sample.timestamp.age() > calibration.minInterval) {
                    calibration.log.log(2, "no recent baro sample for fix");
                    return;
                }
                calibration.uploader = fix;
                calibration.buffer.putScan(new ScanSnapshot(Collections.emptyList(), Collections.emptyList(),
                        Collections.emptyList(), Collections.emptyList(), Collections.singletonList(fix), sample, null,
                        true));
                calibration.log.log(2, "calibration point: %s at %s", sample, fix);
                return;
            default:
                return;
        }
    }
}
