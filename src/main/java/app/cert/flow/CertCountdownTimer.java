/*
 * One CountDownTimer serves two screens: the constructor used fixes the mode, and each callback
 * casts target back to that screen. Mode 0 counts down a given time, writes formatTime text every
 * second and reveals the apply button at the end. Mode 1 runs 30 seconds with no display and then
 * disables the secondary button.
 */
package app.cert.flow;

import android.os.CountDownTimer;
import android.widget.TextView;

import alarm.ui.ClickDispatcher;
import app.certification.CertificationFragment;
import app.ui.binding.ItemViewBinding;
import app.ui.binding.StepperScreenBinding;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.features.cert.CertLoaderResultActivity;

import com.google.android.material.button.MaterialButton;

/**
 * Countdown used by {@link CertLoaderResultActivity} (mode 0) and {@link CertificationFragment} (mode 1).
 */
public final class CertCountdownTimer extends CountDownTimer {
    /**
     * Set only by the constructors, so the casts of target in onTick and onFinish always match the
     * object stored.
     */
    public final int mode;
    public final Object target;

    public CertCountdownTimer(long millis, CertLoaderResultActivity certLoaderResultActivity) {
        // The interval is 1000 ms, so the label changes about once a second.
        super(millis, 1000L);
        this.mode = 0;
        this.target = certLoaderResultActivity;
    }

    public CertCountdownTimer(CertificationFragment certificationFragment) {
        super(30000L, 1000L);
        this.mode = 1;
        this.target = certificationFragment;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0: {
                CertLoaderResultActivity activity = (CertLoaderResultActivity) this.target;
                TextView textView = activity.timerText;
                // The zero label is written here because onFinish is called in place of a tick at
                // zero.
                textView.setText("00:00");
                ItemViewBinding binding = activity.binding;
                MaterialButton materialButton = binding.btnApply;
                ViewUtils.show(materialButton);
                ItemViewBinding binding2 = activity.binding;
                // The apply button becomes visible and clickable only when the countdown ends.
                binding2.btnApply.setOnClickListener(new ClickDispatcher(4, activity));
                return;
            }
            default: {
                StepperScreenBinding stepperScreenBinding = ((CertificationFragment) this.target).binding;
                stepperScreenBinding.secondaryButton.setEnabled(false);
                return;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0: {
                CertLoaderResultActivity certLoaderResultActivity = (CertLoaderResultActivity) this.target;
                TextView textView = certLoaderResultActivity.timerText;
                textView.setText(certLoaderResultActivity.formatTime(millisUntilFinished));
                return;
            }
            default:
                // Mode 1 has no visible countdown, so ticks are ignored.
                return;
        }
    }
}
