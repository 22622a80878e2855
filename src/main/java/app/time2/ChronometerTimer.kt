package app.time2

import android.os.SystemClock
import android.view.View
import android.widget.Chronometer

/** Counts the chronometer down to its base; once it reaches zero it stops and is hidden. */
fun Chronometer.attachTimer() {
    isCountDown = true
    setOnChronometerTickListener { chronometer ->
        if (chronometer.base <= SystemClock.elapsedRealtime()) {
            chronometer.stop()
            chronometer.visibility = View.GONE
        }
    }
}
