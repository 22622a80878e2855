package app.timer;

import android.os.Handler;
import android.os.SystemClock;

import br.com.fenvedor.magictool.features.cert.CertLoaderResultActivity;

import java.util.Locale;

/**
 * Kind 1: counts up the time waited on the certification loader screen ("mm:ss"), once a second,
 * until the screen closes.
 */
public final class ElapsedTimerRunnable implements Runnable {
    private final long start;
    private final CertLoaderResultActivity activity;
    private final Handler handler;
    private final int kind;

    public ElapsedTimerRunnable(long start, CertLoaderResultActivity activity, Handler handler, int kind) {
        this.start = start;
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        long seconds = (SystemClock.elapsedRealtime() - start) / 1000L;
        activity.timerText.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        handler.postDelayed(this, 1000L);
    }
}
