/*
 * Holds a Wi-Fi topology response decoded from JSON, with Gson key names mapped onto the network
 * and quantity fields, and lets it cross Android process or component boundaries as a Parcelable.
 * writeToParcel flattens the fields in a fixed order and hands nested cert, device and network
 * objects to their own writeToParcel. Creator.createFromParcel reads them back in that same order
 * through each nested type's CREATOR. The two sequences must stay in lockstep, because adding or
 * reordering a field in one without the other shifts every later read.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class GetTopologyWifiResponseModel(
    val alerts: List<String>,
    val cert: List<Cert>,
    val devices: List<Device>,
    val exception: String,
    @JsonFieldName("network_24GHz")
    val network24GHz: Network24GHz,
    @JsonFieldName("network_5GHz")
    val network5GHz: Network5GHz,
    @JsonFieldName("network_5GHz_BS")
    val network5GHzBS: Network5GHzBS,
    @JsonFieldName("qty_bp")
    val qtyBp: String,
    @JsonFieldName("qty_hgu")
    val qtyHgu: String,
    val result: String
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(alerts)
        // Lists are written as a size followed by each element's own parcel data
        parcel.writeInt(cert.size)
        for (item in cert) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(devices.size)
        for (item in devices) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(exception)
        network24GHz.writeToParcel(parcel, flags)
        network5GHz.writeToParcel(parcel, flags)
        network5GHzBS.writeToParcel(parcel, flags)
        parcel.writeString(qtyBp)
        parcel.writeString(qtyHgu)
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetTopologyWifiResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetTopologyWifiResponseModel {
            val alerts = parcel.createStringArrayList()
            // The count written before each list says how many nested reads follow, so with a
            // count of 2, two Cert records are consumed before the device count is read.
            val certCount = parcel.readInt()
            val cert = ArrayList<Cert>(certCount)
            repeat(certCount) {
                cert.add(Cert.CREATOR.createFromParcel(parcel))
            }
            val deviceCount = parcel.readInt()
            val devices = ArrayList<Device>(deviceCount)
            repeat(deviceCount) {
                devices.add(Device.CREATOR.createFromParcel(parcel))
            }
            val exception = parcel.readString()
            val network24GHz = Network24GHz.CREATOR.createFromParcel(parcel)
            val network5GHz = Network5GHz.CREATOR.createFromParcel(parcel)
            val network5GHzBS = Network5GHzBS.CREATOR.createFromParcel(parcel)
            val qtyBp = parcel.readString()
            val qtyHgu = parcel.readString()
            val result = parcel.readString()
            // The constructor takes non-null types, so the !! assertions turn a null string read
            // back from the parcel into a NullPointerException.
            return GetTopologyWifiResponseModel(
                alerts!!,
                cert,
                devices,
                exception!!,
                network24GHz,
                network5GHz,
                network5GHzBS,
                qtyBp!!,
                qtyHgu!!,
                result!!
            )
        }

        override fun newArray(size: Int): Array<GetTopologyWifiResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTopologyWifiResponseModel> = Creator()
    }
}
