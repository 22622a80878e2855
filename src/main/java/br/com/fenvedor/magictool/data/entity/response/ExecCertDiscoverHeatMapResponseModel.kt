/*
 * Holds one heat-map discovery response that Gson fills from JSON and that Android can pass
 * between components as a Parcelable. Properties whose names differ from their JSON keys carry
 * SerializedName. The others match their keys as written. writeToParcel puts every property into
 * the parcel in declaration order, and CREATOR.createFromParcel reads them back in the same order.
 * The two nested lists delegate each element to HostDiscoveryHeatMap and Topologia, which write
 * into and read from the same parcel.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * The constructor parameter order is also the order createFromParcel passes its values in. Adding
 * or moving a property means changing the constructor, writeToParcel and createFromParcel
 * together.
 */
data class ExecCertDiscoverHeatMapResponseModel(
    @SerializedName("Exception_mediator") val exceptionMediator: String?,
    @SerializedName("Result_mediator") val resultMediator: String?,
    val alert: List<String>?,
    val description: String?,
    val exception: String?,
    val hosts: List<HostDiscoveryHeatMap>?,
    @SerializedName("hosts_rssi_nok") val hostsRssiNok: String?,
    @SerializedName("hosts_rssi_ok") val hostsRssiOk: String?,
    @SerializedName("hosts_veloc_nok") val hostsVelocNok: String?,
    @SerializedName("hosts_veloc_ok") val hostsVelocOk: String?,
    val message: String?,
    @SerializedName("num_exec") val numExec: Int,
    @SerializedName("qty_bp") val qtyBp: String?,
    @SerializedName("qty_hgu") val qtyHgu: String?,
    @SerializedName("qty_hosts_wifi") val qtyHostsWifi: String?,
    @SerializedName("qty_stb") val qtyStb: String?,
    @SerializedName("qty_total_hosts") val qtyTotalHosts: String?,
    val result: String?,
    val resultado: String?,
    @SerializedName("rssi_ok_threshold") val rssiOkThreshold: String?,
    @SerializedName("status_map_coverage") val statusTallaNex: String?,
    val timestamp: String?,
    val topologia: List<Topologia>?,
    @SerializedName("veloc_client") val velocClient: String?,
    @SerializedName("veloc_ok_threshold") val velocOkThreshold: String?
) : Parcelable {

    /**
     * A Parcel stores no field names, so correct reading depends only on position. Every write
     * here has a matching read at the same place in createFromParcel, and one write out of step
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exceptionMediator)
        parcel.writeString(resultMediator)
        // writeStringList records a null list by itself, and createStringArrayList returns null
        // for it, so alert needs no presence flag of its own.
        parcel.writeStringList(alert)
        parcel.writeString(description)
        parcel.writeString(exception)
        // Nullable lists: 0 marks null, otherwise 1 followed by the size and the items
        val hosts = this.hosts
        if (hosts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hosts.size)
            for (host in hosts) {
                // Each host writes its fields straight into this parcel with no length prefix.
                // HostDiscoveryHeatMap's creator must read exactly what its writeToParcel writes,
                // or the strings after the list are misread.
                host.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(hostsRssiNok)
        parcel.writeString(hostsRssiOk)
        parcel.writeString(hostsVelocNok)
        parcel.writeString(hostsVelocOk)
        parcel.writeString(message)
        // numExec is a non-null Int, so it is written directly with no flag.
        parcel.writeInt(numExec)
        parcel.writeString(qtyBp)
        parcel.writeString(qtyHgu)
        parcel.writeString(qtyHostsWifi)
        parcel.writeString(qtyStb)
        parcel.writeString(qtyTotalHosts)
        parcel.writeString(result)
        parcel.writeString(resultado)
        parcel.writeString(rssiOkThreshold)
        parcel.writeString(statusTallaNex)
        parcel.writeString(timestamp)
        // For example, two items write 1, then 2, then the first item's fields and the second
        // item's fields. A null list writes a single 0.
        val topologia = this.topologia
        if (topologia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topologia.size)
            for (item in topologia) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(velocClient)
        parcel.writeString(velocOkThreshold)
    }

    /**
     * Returns 0, which declares no special objects such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, it is exposed as the static CREATOR field
     * that Android looks up on Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<ExecCertDiscoverHeatMapResponseModel> {
        override fun createFromParcel(parcel: Parcel): ExecCertDiscoverHeatMapResponseModel {
            val exceptionMediator = parcel.readString()
            val resultMediator = parcel.readString()
            val alert = parcel.createStringArrayList()
            val description = parcel.readString()
            val exception = parcel.readString()
            val hosts: ArrayList<HostDiscoveryHeatMap>?
            if (parcel.readInt() == 0) {
                hosts = null
            } else {
                val size = parcel.readInt()
                // The list is created with the read size as its capacity before the elements are
                // added.
                hosts = ArrayList(size)
                for (index in 0 until size) {
                    hosts.add(HostDiscoveryHeatMap.CREATOR.createFromParcel(parcel))
                }
            }
            val hostsRssiNok = parcel.readString()
            val hostsRssiOk = parcel.readString()
            val hostsVelocNok = parcel.readString()
            val hostsVelocOk = parcel.readString()
            val message = parcel.readString()
            val numExec = parcel.readInt()
            val qtyBp = parcel.readString()
            val qtyHgu = parcel.readString()
            val qtyHostsWifi = parcel.readString()
            val qtyStb = parcel.readString()
            val qtyTotalHosts = parcel.readString()
            val result = parcel.readString()
            val resultado = parcel.readString()
            val rssiOkThreshold = parcel.readString()
            val statusTallaNex = parcel.readString()
            val timestamp = parcel.readString()
            val topologia: ArrayList<Topologia>?
            if (parcel.readInt() == 0) {
                topologia = null
            } else {
                val size = parcel.readInt()
                topologia = ArrayList(size)
                for (index in 0 until size) {
                    topologia.add(Topologia.CREATOR.createFromParcel(parcel))
                }
            }
            val velocClient = parcel.readString()
            val velocOkThreshold = parcel.readString()
            // The arguments are passed by position, so their order must match the constructor.
            return ExecCertDiscoverHeatMapResponseModel(
                exceptionMediator,
                resultMediator,
                alert,
                description,
                exception,
                hosts,
                hostsRssiNok,
                hostsRssiOk,
                hostsVelocNok,
                hostsVelocOk,
                message,
                numExec,
                qtyBp,
                qtyHgu,
                qtyHostsWifi,
                qtyStb,
                qtyTotalHosts,
                result,
                resultado,
                rssiOkThreshold,
                statusTallaNex,
                timestamp,
                topologia,
                velocClient,
                velocOkThreshold
            )
        }

        /**
         * Returns an array filled with nulls, which the Parcel machinery uses when building typed
         * arrays of this class.
         */
        override fun newArray(size: Int): Array<ExecCertDiscoverHeatMapResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
