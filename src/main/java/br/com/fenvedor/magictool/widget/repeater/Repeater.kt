package br.com.fenvedor.magictool.widget.repeater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.fenvedor.magictool.R
import coil.load
import app.view.show
import extensions.gone

class Repeater @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
  LinearLayoutCompat(context, attrs) {

  @JvmField var running = true

  /** The same state under the name the "your connection" screen reads it by; kept equal to running. */
  @JvmField var isRunning = true

  init {
    inflate(context, R.layout.widget_repeater, this)
  }

  private fun setImage(@DrawableRes icon: Int) {
    findViewById<AppCompatImageView>(R.id.image).load(icon)
  }

  private fun setTitle(@StringRes title: Int) {
    findViewById<AppCompatTextView>(R.id.title).setText(title)
  }

  /**
   * Shows the pause control and the loading indicator and marks the view as running; play() undoes
   * each of these.
   */
  fun pause() {
    setTitle(R.string.repeater_pause)
    setImage(R.drawable.button_pause)
    findViewById<View>(R.id.loading).show()
    running = true
    isRunning = running
  }

  /**
   * Shows the play control, removes the loading indicator from layout and marks the view as not
   * running.
   */
  fun play() {
    setTitle(R.string.repeater_play)
    setImage(R.drawable.button_play)
    findViewById<View>(R.id.loading).gone()
    running = false
    isRunning = running
  }

  // Intentionally empty; the running state is changed only by pause() and play().
  fun setRunning(running: Boolean) {}

  /** Starts the repeater: the pause control and the loading indicator, running. */
  fun start() = pause()

  /** Stops the repeater: the play control, no loading indicator, not running. */
  fun stop() = play()
}
