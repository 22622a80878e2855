/*
 * Logs GNSS raw measurement batches. On each callback, when the event log is on, it collects the
 * receiver clock fields into an ordered map and converts every measurement with the shared codec.
 * It writes both as one "gnssMeasurements" event; with the event log off, only the callback itself
 * is logged.
 */
package location.provider;

import android.location.GnssClock;
import android.location.GnssMeasurementsEvent;
import android.os.Build;

import app.util.LocationResult;

import common.CoroutineUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import logging.EventLog;
import logging.Logger2;

public final class GnssMeasurementsListener extends GnssMeasurementsEvent.Callback {
    public final Logger2 logger = new Logger2("WPS.SPI.GnssMeasurementListener");

    @Override
    public final void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
        logger.log(2, "onGnssMeasurementsReceived");
        if (EventLog.isEnabled()) {
            GnssClock clock = event.getClock();
            Map fields = new LinkedHashMap();

            // The time and the discontinuity count are always written; every other clock field
            // appears only when the clock reports it, so a missing key means no value was
            // available.
            fields.put("time", clock.getTimeNanos());
            if (clock.hasTimeUncertaintyNanos()) fields.put("timeUncertainty", clock.getTimeUncertaintyNanos());
            if (clock.hasLeapSecond()) fields.put("leapSecond", clock.getLeapSecond());
            if (clock.hasBiasNanos()) fields.put("bias", clock.getBiasNanos());
            if (clock.hasBiasUncertaintyNanos()) fields.put("biasUncertainty", clock.getBiasUncertaintyNanos());
            if (clock.hasFullBiasNanos()) fields.put("fullBias", clock.getFullBiasNanos());
            if (clock.hasDriftNanosPerSecond()) fields.put("drift", clock.getDriftNanosPerSecond());
            if (clock.hasDriftUncertaintyNanosPerSecond()) fields.put("driftUncertainty", clock.getDriftUncertaintyNanosPerSecond());
            fields.put("hardwareClockDiscontinuityCount", clock.getHardwareClockDiscontinuityCount());
            // The inter-signal-bias reference fields exist only from API level R, so on older
            // devices those keys are simply absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (clock.hasReferenceCarrierFrequencyHzForIsb()) fields.put("referenceCarrierFrequencyForIsb", clock.getReferenceCarrierFrequencyHzForIsb());
                if (clock.hasReferenceCodeTypeForIsb()) fields.put("referenceCodeTypeForIsb", clock.getReferenceCodeTypeForIsb());
                if (clock.hasReferenceConstellationTypeForIsb()) fields.put("referenceConstellationTypeForIsb", clock.getReferenceConstellationTypeForIsb());
            }

            LocationResult gnssClockField = new LocationResult("clock", fields);

            // Every measurement in the event goes through the shared measurement codec, in the
            // order the event returns them.
            ArrayList measurementsList = CoroutineUtils.convertAll(event.getMeasurements(), GnssFilters.measurementConverter);
            LocationResult gnssMeasurementsField = new LocationResult("measurements", measurementsList);

            EventLog.write(CoroutineUtils.wrap(CoroutineUtils.fieldsOf(gnssClockField, gnssMeasurementsField), "gnssMeasurements"));
        }
    }
}
