/*
 * Holds the reply to a request about a WAN interface, with its raw status text, reference lists,
 * validation verdicts per check, alerts and an overall mediator result, filled in by Gson from the
 * JSON keys named in the annotations. It can be passed between Android components as a Parcelable.
 * writeToParcel and the Creator must handle the fields in the same order, because a Parcel holds
 * no field names. Enum fields cross the Parcel as their constant names and are rebuilt from them.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName
import validation.ValidationStatus

/**
 * Every constructor parameter maps to one JSON key through its field annotation. The key for
 * resultMediator is spelled "Result_mediator" with a capital R, and it must match the server's key
 * exactly.
 */
data class GetInfoIfaceWanResponseModel(
    @field:JsonFieldName("action_type")
    val actionType: String,
    @field:JsonFieldName("exception")
    val exception: String,
    @field:JsonFieldName("result")
    val result: String,
    @field:JsonFieldName("status_cert_inet")
    val statusCertInet: ValidationStatus,
    @field:JsonFieldName("status_iface")
    val statusIface: String,
    @field:JsonFieldName("status_iface_ref")
    val statusIfaceRef: List<String>,
    @field:JsonFieldName("status_iface_validation")
    val statusIfaceValidation: ValidationStatus,
    @field:JsonFieldName("status_ipv4")
    val statusIpv4: String,
    @field:JsonFieldName("status_ipv4_ref")
    val statusIpv4Ref: List<String>,
    @field:JsonFieldName("status_ipv4_validation")
    val statusIpv4Validation: ValidationStatus,
    @field:JsonFieldName("status_ipv6")
    val statusIpv6: String,
    @field:JsonFieldName("status_ipv6_ref")
    val statusIpv6Ref: List<String>,
    @field:JsonFieldName("status_ipv6_validation")
    val statusIpv6Validation: ValidationStatus,
    @field:JsonFieldName("status_rotas")
    val statusRotas: String,
    @field:JsonFieldName("status_rotas_ref")
    val statusRotasRef: String,
    @field:JsonFieldName("status_rotas_validation")
    val statusRotasValidation: ValidationStatus,
    @field:JsonFieldName("status_ssh_session")
    val statusSshSession: String,
    @field:JsonFieldName("status_vlan_ref")
    val statusVlanRef: List<String>,
    @field:JsonFieldName("status_vlan_validation")
    val statusVlanValidation: ValidationStatus,
    @field:JsonFieldName("vlan")
    val vlan: String,
    @field:JsonFieldName("alerts")
    val alerts: List<String>,
    @field:JsonFieldName("Result_mediator")
    val resultMediator: String
) : BaseResponse(), Parcelable {

    // The check reads only resultMediator, and case does not matter, so "ok", "Ok" and "OK" all
    // count as success. The result field and the validation verdicts play no part here.
    fun isOk(): Boolean {
        return resultMediator.equals("OK", ignoreCase = true)
    }

    // The order of writes here is the contract that createFromParcel reads back. Adding, removing
    // or moving a field means changing both places the same way.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionType)
        out.writeString(exception)
        out.writeString(result)
        // The enum is stored by its constant name, so renaming a ValidationStatus constant breaks
        // the reading of Parcels written before that change.
        out.writeString(statusCertInet.name)
        out.writeString(statusIface)
        out.writeStringList(statusIfaceRef)
        out.writeString(statusIfaceValidation.name)
        out.writeString(statusIpv4)
        out.writeStringList(statusIpv4Ref)
        out.writeString(statusIpv4Validation.name)
        out.writeString(statusIpv6)
        out.writeStringList(statusIpv6Ref)
        out.writeString(statusIpv6Validation.name)
        out.writeString(statusRotas)
        out.writeString(statusRotasRef)
        out.writeString(statusRotasValidation.name)
        out.writeString(statusSshSession)
        out.writeStringList(statusVlanRef)
        out.writeString(statusVlanValidation.name)
        out.writeString(vlan)
        out.writeStringList(alerts)
        out.writeString(resultMediator)
    }

    // Returning 0 states that the Parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetInfoIfaceWanResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetInfoIfaceWanResponseModel {
            // Arguments are read in the same order as writeToParcel and passed in constructor
            // order. Each !! throws NullPointerException if a null was written, and valueOf throws
            // IllegalArgumentException for an unknown enum name.
            return GetInfoIfaceWanResponseModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        /**
         * Android uses this to size arrays of this type. The slots start as null.
         */
        override fun newArray(size: Int): Array<GetInfoIfaceWanResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetInfoIfaceWanResponseModel> = Creator()
    }
}
