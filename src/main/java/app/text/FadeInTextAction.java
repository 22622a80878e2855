/*
 * Shows a text view by fading it in: invoke sets the text, makes the view visible at zero opacity,
 * and animates opacity to 1 over durationMs. It then runs onEnd if one was given, so another step
 * can follow the fade.
 */
package app.text;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FadeInTextAction extends Lambda implements Function0 {

    public final TextView view;
    public final String text;
    public final long durationMs;
    public final Function0 onEnd;

    public FadeInTextAction(AppCompatTextView appCompatTextView, String str, long j, Function0 fOnEnd) {
        super(0);
        this.view = appCompatTextView;
        this.text = str;
        this.durationMs = j;
        this.onEnd = fOnEnd;
    }

    @Override
    public final Object invoke() {
        TextView textView = this.view;
        textView.setText(this.text);
        Runnable endAction = () -> {
            FadeInTextAction.runEndAction(this);
        };
        // Alpha goes to 0 before VISIBLE so the view never appears at full opacity before the fade
        // starts.
        textView.setAlpha(0.0f);
        textView.setVisibility(View.VISIBLE);
        // withEndAction runs only if the animation ends normally, so a cancelled fade skips onEnd.
        textView.animate().alpha(1.0f).setDuration(this.durationMs).withEndAction(endAction);
        return Unit.INSTANCE;
    }

    private static final void runEndAction(FadeInTextAction fadeInTextAction) {
        // A fade started without a next step (onEnd null) just ends.
        if (fadeInTextAction.onEnd != null)
            fadeInTextAction.onEnd.invoke();
    }
}
