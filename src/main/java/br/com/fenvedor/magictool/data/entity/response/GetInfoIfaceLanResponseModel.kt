package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import validation.ValidationStatus
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * @property actionType - LAN interface configuration type
 * @property exception - Exception value
 * @property ipDns - DNS IP address
 * @property ipDnsValidation - DNS IP Address validation
 * @property ipDnsValueRef - DNS IP Address reference values
 * @property ipGateway - Gateway IP address
 * @property ipGatewayValidation - Gateway IP validation
 * @property ipGatewayValueRef - Gateway IP reference values
 * @property dhcpServer - DHCP LAN Server IP address
 * @property dhcpServerValidation - DHCP LAN Server IP validation
 * @property dhcpServerValueRef - DHCP LAN Server IP reference values
 * @property result - Result value
 * @property statusCertLan - LAN interface certificate validation status
 * @property statusSshSession - LAN interface SSH session status
 * @property alerts - LAN interface alerts
 * @property resultMediator - Mediator result status, "OK" when successful
 */
data class GetInfoIfaceLanResponseModel(
    @field:JsonFieldName("action_type") val actionType : String,
    @field:JsonFieldName("exception") val exception : String,
    @field:JsonFieldName("ip_dns") val ipDns : String,
    @field:JsonFieldName("ip_dns_validation") val ipDnsValidation : ValidationStatus,
    @field:JsonFieldName("ip_dns_value_ref") val ipDnsValueRef : List<String>,
    @field:JsonFieldName("ip_gateway") val ipGateway : String,
    @field:JsonFieldName("ip_gateway_validation") val ipGatewayValidation : ValidationStatus,
    @field:JsonFieldName("ip_gateway_value_ref") val ipGatewayValueRef : List<String>,
    @field:JsonFieldName("dhcp_server") val dhcpServer : String,
    @field:JsonFieldName("dhcp_server_validation") val dhcpServerValidation : ValidationStatus,
    @field:JsonFieldName("dhcp_server_value_ref") val dhcpServerValueRef : List<String>,
    @field:JsonFieldName("result") val result : String,
    @field:JsonFieldName("status_cert_lan") val statusCertLan : ValidationStatus,
    @field:JsonFieldName("status_ssh_session") val statusSshSession : String,
    @field:JsonFieldName("alerts") val alerts : List<String>,
    @field:JsonFieldName("Result_mediator") val resultMediator : String,
) : BaseResponse(), Parcelable {

    /**
     * No file descriptors are written, so no content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetInfoIfaceLanResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetInfoIfaceLanResponseModel {
            // Each read matches one write in writeToParcel. Enums travel as their name, so
            // renaming a ValidationStatus constant makes valueOf throw IllegalArgumentException on
            // old parcels. The !! never fails for data written by writeToParcel, since every
            // property is non-null.
            return GetInfoIfaceLanResponseModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GetInfoIfaceLanResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<GetInfoIfaceLanResponseModel> = Creator()
    }

    fun isOk() : Boolean  {
        // Case-insensitive, so "ok" and "Ok" also count as success. Any other value, including
        // empty, is false.
        return (resultMediator.equals(other = "OK",ignoreCase = true))
    }

    /**
     * Writes fields in constructor order. createFromParcel reads them back in exactly this order,
     * so adding, removing or reordering a field here must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionType)
        out.writeString(exception)
        out.writeString(ipDns)
        // Stored as the enum name, not the ordinal, so reordering constants does not change what
        // is read back.
        out.writeString(ipDnsValidation.name)
        out.writeStringList(ipDnsValueRef)
        out.writeString(ipGateway)
        out.writeString(ipGatewayValidation.name)
        out.writeStringList(ipGatewayValueRef)
        out.writeString(dhcpServer)
        out.writeString(dhcpServerValidation.name)
        out.writeStringList(dhcpServerValueRef)
        out.writeString(result)
        out.writeString(statusCertLan.name)
        out.writeString(statusSshSession)
        out.writeStringList(alerts)
        out.writeString(resultMediator)
    }
}
