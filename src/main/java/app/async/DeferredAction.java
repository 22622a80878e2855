/*
 * Drives a once-a-second elapsed-time display: each run computes the time since startTime, writes
 * it to a text view and posts itself again one second later, so the label keeps ticking. The kind
 * field picks the target. Kind 1 updates an activity's timer text through that activity's own
 * formatter and reposts on the Handler passed as payload. Kind 2 shows a TextView, writes minutes
 * and seconds into it, and reposts on the payload's handler.
 */
package app.async;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import app.location.AddressFlags;
import app.time.ElapsedTime;
import br.com.fenvedor.magictool.features.cert.CertLoaderResultActivity;
import br.com.fenvedor.magictool.widget.Loading;
import app.view.ViewUtils;

import java.util.Arrays;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final long startTime;

    /**
     * Takes the same four values as the other constructor in a different order, with the target
     * typed as a KeyEvent.Callback.
     */
    public DeferredAction(long startTime, KeyEvent.Callback target, Object payload, int kind) {
        this.kind = kind;
        this.startTime = startTime;
        this.target = target;
        this.payload = payload;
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
        // Any kind other than 1 or 2 does nothing and is not posted again.
        switch (i) {
            case 1:
                // startTime must come from the SystemClock.elapsedRealtime clock; a value from
                // another clock gives a meaningless difference.
                long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
                CertLoaderResultActivity certLoaderResultActivity = (CertLoaderResultActivity) this.target;
                TextView textView = certLoaderResultActivity.getTimerText();
                textView.setText(certLoaderResultActivity.formatTime(elapsedRealtime));
                ((Handler) obj).postDelayed(this, 1000);
                return;
            case 2:
                long elapsedRealtime2 = SystemClock.elapsedRealtime() - this.startTime;
                TextView textView2 = (TextView) this.target;
                ViewUtils.show(textView2);
                TextView textView3 = (TextView) this.target;
                // Both parts use whole seconds, so 125000 ms gives 125 s, which shows as "02:05";
                // minutes are not capped at 59.
                textView3.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf((elapsedRealtime2 / 1000) / 60), Long.valueOf((elapsedRealtime2 / 1000) % 60)}, 2)));
                Handler handler = ((Loading) obj).handler;
                // With no handler, the ticking stops after this update.
                if (handler != null) {
                    handler.postDelayed(this, 1000);
                    return;
                }
                return;
        }
    }
}
