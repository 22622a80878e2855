/*
 * Maps an RSSI reading to a green, yellow or red band and picks that band's animation or message
 * from the configured bounds.
 */
package br.com.fenvedor.magictool.data.entity.response

import br.com.fenvedor.magictool.R

import java.io.Serializable

@Suppress("unused")
data class ParamsB2CHeatMap(
  val green: ParamsB2CGreen?,
  val yellow: ParamsB2CYellow?,
  val red: ParamsB2CRed?
) : Serializable {

  fun isRssiGoodSignal(rssi: Int): Boolean = rssi >= (green?.gte ?: 0)

  /**
   * Green wins when rssi reaches green.gte, red when rssi is at most red.lte, and anything else is
   * yellow. For example, with gte -60 and lte -80, a reading of -70 is yellow. A missing band's
   * bound counts as 0.
   */
  fun getAnimationIconByRssi(rssi: Int): Int {
    return when {
      isRssiGoodSignal(rssi) -> R.raw.lottie_wifi_searching_green
      rssi <= (red?.lte ?: 0) -> R.raw.lottie_wifi_searching_red
      else -> R.raw.lottie_wifi_searching_yellow
    }
  }

  /**
   * Uses the same bounds as the icon, and a band with no config gives an empty message.
   */
  fun getMessageByRssi(rssi: Int): String {
    return when {
      rssi >= (green?.gte ?: 0) -> {
        green?.msg ?: ""
      }
      rssi <= (red?.lte ?: 0) -> {
        red?.msg ?: ""
      }
      else -> {
        yellow?.msg ?: ""
      }
    }
  }

}
