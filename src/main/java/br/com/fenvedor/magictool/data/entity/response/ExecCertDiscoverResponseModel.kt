/*
 * Holds a discovery result that Gson deserializes, with @SerializedName mapping snake_case JSON
 * keys onto some fields, and carries it between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must visit the fields in the same order, because a Parcel is read
 * back by position, not by name. Nested hosts and topologia entries delegate their encoding to
 * HostDiscovery and Topologia. CREATOR exposes the Creator so the platform can rebuild instances.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExecCertDiscoverResponseModel(
    val alert: List<String>,
    val description: String,
    val exception: String,
    val hosts: List<HostDiscovery>,
    @SerializedName("hosts_rssi_nok")
    val hostsRssiNok: String,
    @SerializedName("hosts_rssi_ok")
    val hostsRssiOk: String,
    @SerializedName("hosts_veloc_nok")
    val hostsSpeedNok: String,
    @SerializedName("hosts_veloc_ok")
    val hostsSpeedOk: String,
    val message: String,
    val qty_bp: String,
    val qty_hgu: String,
    @SerializedName("qty_hosts_wifi")
    val qtyHostsWifi: String,
    val qty_stb: String,
    val qty_total_hosts: String,
    val result: String,
    @SerializedName("rssi_ok_threshold")
    val rssiOkThreshold: String,
    val timestamp: String,
    val topologia: List<Topologia>,
    val veloc_client: String,
    @SerializedName("veloc_ok_threshold")
    val speedOkThreshold: String,
    val Result_mediator: String
) :
    Parcelable {

    /**
     * The comparison ignores case, so "ok" or "Ok" also pass. Only Result_mediator is checked; the
     * separate result field plays no part here.
     */
    fun isOk() = Result_mediator.equals("OK", true)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(alert)
        parcel.writeString(description)
        parcel.writeString(exception)
        // Lists are written as their size followed by each element
        parcel.writeInt(hosts.size)
        for (host in hosts) {
            // Each host appends its own fields inline. The count written above tells
            // createFromParcel how many HostDiscovery entries to read back before moving on.
            host.writeToParcel(parcel, flags)
        }
        parcel.writeString(hostsRssiNok)
        parcel.writeString(hostsRssiOk)
        parcel.writeString(hostsSpeedNok)
        parcel.writeString(hostsSpeedOk)
        parcel.writeString(message)
        parcel.writeString(qty_bp)
        parcel.writeString(qty_hgu)
        parcel.writeString(qtyHostsWifi)
        parcel.writeString(qty_stb)
        parcel.writeString(qty_total_hosts)
        parcel.writeString(result)
        parcel.writeString(rssiOkThreshold)
        parcel.writeString(timestamp)
        // Uses the same size-then-elements layout as hosts, at the matching position in the order
        // that createFromParcel reads.
        parcel.writeInt(topologia.size)
        for (item in topologia) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(veloc_client)
        parcel.writeString(speedOkThreshold)
        parcel.writeString(Result_mediator)
    }

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are flattened into
     * the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ExecCertDiscoverResponseModel> {
        override fun createFromParcel(parcel: Parcel): ExecCertDiscoverResponseModel {
            // Reads the values back in exactly the order writeToParcel wrote them. Each !! throws
            // a NullPointerException if a string or the alert list comes back null.
            return ExecCertDiscoverResponseModel(
                alert = parcel.createStringArrayList()!!,
                description = parcel.readString()!!,
                exception = parcel.readString()!!,
                hosts = List(parcel.readInt()) { HostDiscovery.CREATOR.createFromParcel(parcel) },
                hostsRssiNok = parcel.readString()!!,
                hostsRssiOk = parcel.readString()!!,
                hostsSpeedNok = parcel.readString()!!,
                hostsSpeedOk = parcel.readString()!!,
                message = parcel.readString()!!,
                qty_bp = parcel.readString()!!,
                qty_hgu = parcel.readString()!!,
                qtyHostsWifi = parcel.readString()!!,
                qty_stb = parcel.readString()!!,
                qty_total_hosts = parcel.readString()!!,
                result = parcel.readString()!!,
                rssiOkThreshold = parcel.readString()!!,
                timestamp = parcel.readString()!!,
                topologia = List(parcel.readInt()) { Topologia.CREATOR.createFromParcel(parcel) },
                veloc_client = parcel.readString()!!,
                speedOkThreshold = parcel.readString()!!,
                Result_mediator = parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for code that unparcels
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<ExecCertDiscoverResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExecCertDiscoverResponseModel> = Creator()
    }
}
