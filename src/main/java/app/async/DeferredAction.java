package app.async;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import app.location.AddressFlags;
import app.tasks.ConsentService;
import app.tasks.EventParams;
import app.tasks.EventQueue;
import app.tasks.MeasurementService;
import app.tasks.TaskRunnable;
import app.time.ElapsedTime;
import br.com.fenvedor.magictool.features.cert.CertLoaderResultActivity;
import br.com.fenvedor.magictool.widget.Loading;
import ui.ViewUtils;

import java.util.Arrays;

/**
 * Runnable whose behavior is chosen by kind. startTime is a period for kind 0, a base
 * elapsed-realtime timestamp for kinds 1 and 2, and a time passed through for the others.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final long startTime;

    public DeferredAction(long startTime, KeyEvent.Callback target, Object payload, int kind) {
        this.kind = kind;
        this.startTime = startTime;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This constructor always produces kind 3.
     */
    public DeferredAction(ConsentService consentService, Bundle bundle, long startTime) {
        this.kind = 3;
        this.target = consentService;
        this.payload = bundle;
        this.startTime = startTime;
    }

    public DeferredAction(Object payload, Object target, long startTime, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                BackgroundLocationProvider provider = (BackgroundLocationProvider) obj;
                provider.activeRequest.setActive(true);
                provider.fixCount++;
                provider.log.log(3, "starting location iteration: " + provider.fixCount, new Object[0]);
                provider.lastFix = ElapsedTime.now();
                XpsScanner scanner = provider.xpsEngine;
                // Copy the template request, bound to this provider's listener and period
                LocationRequest template = (LocationRequest) this.target;
                long timeout = template.timeout;
                boolean gpsEnabled = template.gpsEnabled;
                boolean wifiEnabled = template.wifiEnabled;
                boolean cellEnabled = template.cellEnabled;
                AddressFlags addressFlags = template.addressFlags;
                boolean cachingEnabled = template.cachingEnabled;
                boolean fallbackEnabled = template.fallbackEnabled;
                boolean backgroundEnabled = template.backgroundEnabled;
                // For kind 0, startTime holds the request period, not a timestamp.
                long period = this.startTime;
                FixListener listener = provider.listener;
                // This check runs after the request is marked active and fixCount and lastFix are
                // updated, so a throw here leaves those changes in place.
                if (listener == null || period < 0L || timeout < 0L) {
                    throw new IllegalArgumentException("listener, period and timeout must be set");
                }
                scanner.requestLocation(new LocationRequest(listener, period, timeout, gpsEnabled, wifiEnabled, cellEnabled, addressFlags, cachingEnabled, fallbackEnabled, backgroundEnabled, 0));
                return;
            case 1:
                long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
                CertLoaderResultActivity certLoaderResultActivity = (CertLoaderResultActivity) this.target;
                TextView textView = certLoaderResultActivity.timerText;
                textView.setText(CertLoaderResultActivity.formatTime(elapsedRealtime, certLoaderResultActivity));
                ((Handler) obj).postDelayed(this, 1000);
                return;
            case 2:
                long elapsedRealtime2 = SystemClock.elapsedRealtime() - this.startTime;
                TextView textView2 = (TextView) this.target;
                ViewUtils.show(textView2);
                TextView textView3 = (TextView) this.target;
                // Elapsed time is shown as minutes:seconds, e.g. 125000 ms gives "02:05". Minutes
                // do not wrap at 60, so 3700000 ms shows "61:40".
                textView3.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf((elapsedRealtime2 / 1000) / 60), Long.valueOf((elapsedRealtime2 / 1000) % 60)}, 2)));
                Handler handler = ((Loading) obj).handler;
                // With no handler the timer text is set once and not refreshed again.
                if (handler != null) {
                    handler.postDelayed(this, 1000);
                    return;
                }
                return;
            case 3:
                ConsentService consentService = (ConsentService) this.target;
                Bundle bundle = (Bundle) obj;
                long time = this.startTime;
                // Consent is applied only when no google app id is set; otherwise only a debug
                // message is logged.
                if (TextUtils.isEmpty(consentService.getAppInfo().getGoogleAppId())) {
                    consentService.applyConsent(bundle, 0, time);
                    return;
                } else {
                    consentService.getMonitor().debug.log("Using developer consent only; google app id found");
                    return;
                }
            default:
                ((MeasurementService) obj).report((EventParams) this.target, false, this.startTime);
                MeasurementService measurementService = (MeasurementService) obj;
                measurementService.current = null;
                EventQueue queue = measurementService.getQueue();
                queue.verifyThread();
                queue.verifyReady();
                queue.submit(new TaskRunnable(queue, null, 5));
                return;
        }
    }
}
