/*
 * Holds one set of network measurements read from JSON, each kept as text, and lets it travel
 * between Android components as a Parcel. writeToParcel flattens the nine strings in a fixed
 * order, and the nested Creator rebuilds them in that same order.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("unused", "PropertyName")
data class Parameters(
  @field:SerializedName("jitter") val jitter: String,
  @field:SerializedName("latency_max") val latencyMax: String,
  @field:SerializedName("latency_min") val latencyMin: String,
  @field:SerializedName("latency_avg") val latencyAvg: String,
  @field:SerializedName("rate_lost_packet") val rateLostPacket: String,
  @field:SerializedName("rssi") val rssi: String,
  @field:SerializedName("veloc_down") val velocDown: String,
  @field:SerializedName("veloc_up") val velocUp: String,
  @field:SerializedName("airtime") val airtime: String
) : Parcelable {

  /**
   * The write order here is the contract with createFromParcel. Reordering or adding a field on
   * only one side would shift every value read back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(jitter)
    parcel.writeString(latencyMax)
    parcel.writeString(latencyMin)
    parcel.writeString(latencyAvg)
    parcel.writeString(rateLostPacket)
    parcel.writeString(rssi)
    parcel.writeString(velocDown)
    parcel.writeString(velocUp)
    parcel.writeString(airtime)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Parameters> {

    /**
     * Reads the nine strings positionally, matching writeToParcel. A null string in the parcel
     * makes the !! throw rather than build a Parameters.
     */
    override fun createFromParcel(parcel: Parcel): Parameters {
      return Parameters(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<Parameters?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Parameters> = Creator()
  }
}
