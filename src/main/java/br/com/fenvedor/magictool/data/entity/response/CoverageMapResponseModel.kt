/*
 * Holds the decoded JSON reply of a coverage map request and lets it travel between Android
 * components as a Parcelable. Gson fills the properties from the JSON keys given in each
 * annotation, and isOk judges success from the mediator result alone. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order. The nested Topology and Host
 * lists are each written as a count followed by their items, so adding or moving a field means
 * changing both methods together.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class CoverageMapResponseModel(
    @field:JsonFieldName("topologia") val topologies: List<Topology>,
    @field:JsonFieldName("description") val description: String,
    @field:JsonFieldName("exception") val exception: String,
    @field:JsonFieldName("hosts") val hosts: List<Host>,
    @field:JsonFieldName("hosts_rssi_nok") val hostsRssiNok: String,
    @field:JsonFieldName("hosts_rssi_ok") val hostsRssiOk: String,
    @field:JsonFieldName("hosts_veloc_nok") val hostsSpeedNok: String,
    @field:JsonFieldName("hosts_veloc_ok") val hostsSpeedOk: String,
    @field:JsonFieldName("qty_bp") val qtyBp: String,
    @field:JsonFieldName("qty_hgu") val qtyHgu: String,
    @field:JsonFieldName("qty_hosts_wifi") val qtyHostsWifi: String,
    @field:JsonFieldName("qty_total_hosts") val qtyTotalHosts: String,
    @field:JsonFieldName("result") val result: String,
    @field:JsonFieldName("rssi_ok_limiar") val rssiOkLimiar: String,
    @field:JsonFieldName("rssi_ok_threshold") val rssiOkThreshold: String,
    @field:JsonFieldName("status_map_coverage") val statusTallaNex: String,
    @field:JsonFieldName("timestamp") val timestamp: String,
    @field:JsonFieldName("veloc_client") val speedClient: String,
    @field:JsonFieldName("veloc_ok_limiar") val speedOkLimiar: String,
    @field:JsonFieldName("veloc_ok_threshold") val speedOkThreshold: String,
    @field:JsonFieldName("Result_mediator") val resultMediator: String,
    @field:JsonFieldName("Exception_mediator") val exceptionMediator: String,
) : BaseResponse(), Parcelable {

    // The comparison ignores case, so "ok" or "Ok" also count as success; the separate result
    // field plays no part.
    fun isOk(): Boolean = resultMediator.equals("OK", true)

    // Zero declares that the flattened data holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lists are written as their size followed by each item's own parcel data
        parcel.writeInt(topologies.size)
        for (topology in topologies) {
            topology.writeToParcel(parcel, flags)
        }
        // The string block starts right after the last Topology, so its position depends on each
        // Topology writing exactly what its own reader consumes.
        parcel.writeString(description)
        parcel.writeString(exception)
        parcel.writeInt(hosts.size)
        for (host in hosts) {
            host.writeToParcel(parcel, flags)
        }
        parcel.writeString(hostsRssiNok)
        parcel.writeString(hostsRssiOk)
        parcel.writeString(hostsSpeedNok)
        parcel.writeString(hostsSpeedOk)
        parcel.writeString(qtyBp)
        parcel.writeString(qtyHgu)
        parcel.writeString(qtyHostsWifi)
        parcel.writeString(qtyTotalHosts)
        parcel.writeString(result)
        parcel.writeString(rssiOkLimiar)
        parcel.writeString(rssiOkThreshold)
        parcel.writeString(statusTallaNex)
        parcel.writeString(timestamp)
        parcel.writeString(speedClient)
        parcel.writeString(speedOkLimiar)
        parcel.writeString(speedOkThreshold)
        parcel.writeString(resultMediator)
        parcel.writeString(exceptionMediator)
    }

    // It is named CREATOR so the Android runtime finds it as the creator field that a Parcelable
    // must expose.
    companion object CREATOR : Parcelable.Creator<CoverageMapResponseModel> {
        override fun createFromParcel(parcel: Parcel): CoverageMapResponseModel {
            return CoverageMapResponseModel(
                topologies = ArrayList<Topology>().apply {
                    // Reads the count written first, then that many Topology entries in turn: with
                    // a count of 2, two Topology records are consumed before description is read,
                    // and a negative count gives an empty list.
                    repeat(parcel.readInt()) { add(Topology.CREATOR.createFromParcel(parcel)) }
                },
                description = parcel.readString()!!,
                exception = parcel.readString()!!,
                hosts = ArrayList<Host>().apply {
                    repeat(parcel.readInt()) { add(Host.CREATOR.createFromParcel(parcel)) }
                },
                hostsRssiNok = parcel.readString()!!,
                hostsRssiOk = parcel.readString()!!,
                hostsSpeedNok = parcel.readString()!!,
                hostsSpeedOk = parcel.readString()!!,
                qtyBp = parcel.readString()!!,
                qtyHgu = parcel.readString()!!,
                qtyHostsWifi = parcel.readString()!!,
                qtyTotalHosts = parcel.readString()!!,
                result = parcel.readString()!!,
                rssiOkLimiar = parcel.readString()!!,
                rssiOkThreshold = parcel.readString()!!,
                statusTallaNex = parcel.readString()!!,
                timestamp = parcel.readString()!!,
                speedClient = parcel.readString()!!,
                speedOkLimiar = parcel.readString()!!,
                speedOkThreshold = parcel.readString()!!,
                resultMediator = parcel.readString()!!,
                exceptionMediator = parcel.readString()!!,
            )
        }

        /**
         * Gives the runtime an array of the requested size, with every slot null, to fill with
         * parceled instances.
         */
        override fun newArray(size: Int): Array<CoverageMapResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
