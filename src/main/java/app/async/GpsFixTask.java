/*
 * Runs the per-fix and delayed work for a GpsAdapter, with kind picking the job. Kind 0 grades the
 * provider's latest fix and forwards it, 1 sets GOOD_FIX, 2 sets OUT_OF_COVERAGE, and any other
 * value marks GPS as needed. GpsAdapter.accept creates a new kind 0 task for each event, while the
 * adapter keeps one instance each of kinds 1, 2 and 3 so the same objects can be scheduled and
 * cancelled.
 */
package app.async;

import app.location.LocationFix;
import app.location.TunableConfig;
import app.scheduling.ActivityUtils;
import location.provider.AndroidLocationProvider;
import logging.Logger2;

public final class GpsFixTask implements Runnable {
    public final int kind;
    public final GpsAdapter owner;

    public GpsFixTask(GpsAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                GpsAdapter adapter = this.owner;
                LocationFix fix = null;
                // No fix is taken while the adapter is unusable, which ends in the bad-location
                // log below.
                if (adapter.isUsable()) {
                    AndroidLocationProvider provider = adapter.gpsProvider;
                    synchronized (provider) {
                        if (provider.lastLocation != null) {
                            fix = (LocationFix) provider.lastLocation.copy();
                        }
                    }
                }
                // A fix needs both coordinates and must not lie at exactly 0,0; a fix at latitude
                // 0 and longitude 12 still passes.
                if (fix != null && fix.latitude != null && fix.longitude != null && (fix.getLatitude() != 0.0d || fix.getLongitude() != 0.0d)) {
                    GpsAdapter current = this.owner;
                    // Grading runs only outside INACTIVE, that is in active mode; passive fixes
                    // skip it but are still forwarded below.
                    if (current.status != FixStatus.INACTIVE) {
                        int hpe = fix.getAccuracy();
                        int goodHpe = TunableConfig.getInt(10, 0, 999, "XpsGoodGpsHpe");
                        GpsFixTask fixCheck = current.fixCheck;
                        ActivityUtils scheduler = current.scheduler;
                        Logger2 log = current.logger;
                        // With XpsGoodGpsHpe at 10 and XpsAdequateGpsHpe at 50, accuracy 8
                        // schedules the GOOD_FIX check, 15 is FAIR (under 2 x 10 = 20), 30 is
                        // ADEQUATE and 60 is BAD.
                        if (hpe < goodHpe) {
                            log.log(2, "received good gps");
                            if (current.status != FixStatus.GOOD_FIX) {
                                // GOOD_FIX is not set at once; fixCheck sets it after
                                // GpsFixStatusPeriod unless a worse fix cancels it first.
                                scheduler.schedule(fixCheck, TunableConfig.getLong("GpsFixStatusPeriod", 5000, 0, 3600000));
                            }
                        } else {
                            scheduler.cancel(fixCheck);
                            if (hpe < TunableConfig.getInt(10, 0, 999, "XpsGoodGpsHpe") * 2) {
                                log.log(2, "received fair gps");
                                current.setStatus(FixStatus.FAIR_FIX);
                            } else if (hpe < TunableConfig.getInt(50, 0, 999, "XpsAdequateGpsHpe")) {
                                log.log(2, "received adequate gps");
                                current.setStatus(FixStatus.ADEQUATE_FIX);
                            } else {
                                log.log(2, "received bad gps");
                                current.setStatus(FixStatus.BAD_FIX);
                            }
                        }
                        GpsFixTask coverageCheck = current.coverageCheck;
                        long coverageTimeout = TunableConfig.getLong("NoScanCoverageTimeout", 30000, 0, 86400000);
                        scheduler.cancel(coverageCheck);
                        // Cancelling and then scheduling again restarts the coverage timer on
                        // every graded fix.
                        scheduler.scheduleTagged("unspecified", coverageCheck, coverageTimeout);
                    }
                    // listener is non-null here because accept, which creates the kind 0 tasks, is
                    // registered only when a listener was given.
                    this.owner.listener.onLocation(fix);
                    return;
                }
                this.owner.logger.log(4, "gps location is bad: " + fix);
                return;
            case 1:
                GpsAdapter goodFixAdapter = this.owner;
                // Has no effect in passive (-1) or unrequested (null) mode.
                if (goodFixAdapter.periodMs != null && goodFixAdapter.periodMs >= 0) {
                    goodFixAdapter.logger.log(2, "reached good fix status", new Object[0]);
                    goodFixAdapter.scheduler.cancel(goodFixAdapter.fixCheck);
                    goodFixAdapter.setStatus(FixStatus.GOOD_FIX);
                    return;
                }
                return;
            case 2:
                GpsAdapter coverageAdapter = this.owner;
                if (coverageAdapter.periodMs != null && coverageAdapter.periodMs >= 0) {
                    coverageAdapter.logger.log(4, "reached out-of-coverage status", new Object[0]);
                    coverageAdapter.scheduler.cancel(coverageAdapter.coverageCheck);
                    coverageAdapter.setStatus(FixStatus.OUT_OF_COVERAGE);
                    return;
                }
                return;
            default:
                GpsAdapter neededAdapter = this.owner;
                if (neededAdapter.isUsable()) {
                    // If GPS is usable and already needed there is nothing to do; otherwise
                    // onGpsNeeded decides, and it acts only when the provider exists and needed is
                    // false.
                    if (neededAdapter.needed) {
                        return;
                    }
                    neededAdapter.logger.verbose("gps is not needed", new Object[0]);
                }
                neededAdapter.logger.log(2, "setting gps as needed after a delay");
                neededAdapter.onGpsNeeded();
                return;
        }
    }
}
