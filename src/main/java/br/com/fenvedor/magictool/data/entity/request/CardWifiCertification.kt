/*
 * Holds one Wi-Fi measurement as a mutable, Serializable record: link details, the floor and room
 * where it was taken, coordinates, RSSI samples with their average, per-service results and a run
 * status. Getters turn the room, service results and device name into drawable ids, and three
 * checks sort the average RSSI into bands. Creation time is stamped in epoch seconds.
 */
package br.com.fenvedor.magictool.data.entity.request

import br.com.fenvedor.magictool.R
import app.auth.StatusType
import dynamite.DynamiteLoader.getStatusIcon
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit

data class CardWifiCertification(
    var id: Int = 0,

    var time: Long = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis),
    var bssid: String = "",

    var frequency: String = "",
    var ip: String = "",
    var link_speed: String = "",
    var mac: String = "",
    var max_supported_rx_link_speed: String = "",
    var max_supported_tx_link_speed: String = "",
    var rx_link_speed: String = "",
    var ssid: String = "",
    var security_type: String = "",
    var supplicant_state: String = "",
    var tx_link_speed: String = "",
    var wifi: String = "",
    var andar: String = "0",
    var comodo: Place? = null,
    var lat: Double = 0.0,
    var long: Double = 0.0,
    var nome: String = "",
    var rssi_avg: Double = 0.0,
    var rssi_measured: MutableList<Double> = mutableListOf(),
    var service_email: String = "",
    var service_game: String = "",
    var service_meeting: String = "",
    var service_streaming: String = "",
    var service_device: String = "",


    var status: Status = Status.STOPPED,

    var devices_installed: MutableList<String> = mutableListOf()
) : Serializable {

    enum class Status {
        STOPPED,
        RUNNING,
        FAILED,
        FINISHED,
        DISCONNECTED
    }

    enum class Place {
        BEDROOM,
        BATHROOM,
        KITCHEN,
        LIVING_ROOM,
        EXTERNAL_AREA
    }

    val streamingImage: Int
        get() = getStatusIcon(StatusType.STREAMING, service_streaming)

    val gameImage: Int
        get() = getStatusIcon(StatusType.GAME, service_game)

    val meetingImage: Int
        get() = getStatusIcon(StatusType.MEETING, service_meeting)

    val emailImage: Int
        get() = getStatusIcon(StatusType.EMAIL, service_email)


    /**
     * The average is truncated toward zero before comparing, so -75.9 becomes -75 and lands here;
     * with isRssiBad and isRssiGood, exactly one band holds for any value.
     */
    fun isRssiMedium() = rssi_avg.toInt() in -75 until -70

    fun isRssiBad() = rssi_avg.toInt() < -75

    fun isRssiGood() = rssi_avg.toInt() >= -70

    fun measurementFinished() {
        status = Status.FINISHED
    }

    /**
     * Uses whole epoch seconds, the same unit as the constructor default for time.
     */
    fun updateTime() {
        time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    }

    /**
     * A null room falls through to the bedroom icon, as BEDROOM does.
     */
    val image: Int
        get() = if (comodo === Place.BATHROOM) {
            R.drawable.ic_card_bathroom
        } else if (comodo === Place.KITCHEN) {
            R.drawable.ic_card_kitchen
        } else if (comodo === Place.LIVING_ROOM) {
            R.drawable.ic_card_living_room
        } else if (comodo === Place.EXTERNAL_AREA) {
            R.drawable.ic_card_external_area
        } else R.drawable.ic_card_bedroom

    val typeDeviceImage: Int
        get() {
            // Checked in order: a name longer than three characters that starts with hgu, ignoring
            // case, is a router even if it ends in bp, so hgu-bp gives the router icon; otherwise
            // a bp ending, as in XBP, gives the repeater icon.
            return if (service_device.length > 3 && service_device.substring(
                    0,
                    3
                ).equals("hgu", true)
            ) {
                R.drawable.ic_router
            } else if (service_device.endsWith("bp", true)) {
                R.drawable.ic_repeater
            } else {
                R.drawable.ic_router
            }
        }

}
