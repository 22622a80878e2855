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
  }

  // Intentionally empty; the running state is changed only by pause() and play().
  fun setRunning(running: Boolean) {}
}
