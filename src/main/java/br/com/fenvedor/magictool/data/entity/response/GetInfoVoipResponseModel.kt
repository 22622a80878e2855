/*
 * Carries the VoIP lookup response. Gson fills each property from the JSON key in its annotation,
 * and Android can then pass the object between components as a Parcelable. writeToParcel flattens
 * the 33 properties in declaration order. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that exact order, so adding, removing or moving a
 * property means changing both. isOk reduces the whole response to the resultMediator value.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import validation.ValidationStatus
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON keys come from each SerializedName value, not the property name. That is why
 * "Result_mediator" keeps its capital R while the property is camelCase.
 */
data class GetInfoVoipResponseModel(
    @JsonFieldName("domain") val domain: String,
    @JsonFieldName("exception") val exception: String,
    @JsonFieldName("ip") val ip: String,
    @JsonFieldName("proxy") val proxy: String,
    @JsonFieldName("result") val result: String,
    @JsonFieldName("route") val route: String,
    @JsonFieldName("status_agent") val statusAgent: String,
    @JsonFieldName("status_agent_validation") val statusAgentValidation: ValidationStatus,
    @JsonFieldName("status_agent_value_ref") val statusAgentValueRef: List<String>,
    @JsonFieldName("status_cert_voip") val statusCertVoip: ValidationStatus,
    @JsonFieldName("status_domain_validation") val statusDomainValidation: ValidationStatus,
    @JsonFieldName("status_domain_value_ref") val statusDomainValueRef: List<String>,
    @JsonFieldName("status_ip_validation") val statusIpValidation: ValidationStatus,
    @JsonFieldName("status_ip_value_ref") val statusIpValueRef: List<String>,
    @JsonFieldName("status_proxy_validation") val statusProxyValidation: ValidationStatus,
    @JsonFieldName("status_proxy_value_ref") val statusProxyValueRef: List<String>,
    @JsonFieldName("status_register") val statusRegister: String,
    @JsonFieldName("status_register_validation") val statusRegisterValidation: ValidationStatus,
    @JsonFieldName("status_register_value_ref") val statusRegisterValueRef: List<String>,
    @JsonFieldName("status_route_validation") val statusRouteValidation: ValidationStatus,
    @JsonFieldName("status_route_value_ref") val statusRouteValueRef: List<String>,
    @JsonFieldName("status_ssh_session") val statusSshSession: String,
    @JsonFieldName("status_vlan_validation") val statusVlanValidation: ValidationStatus,
    @JsonFieldName("status_vlan_value_ref") val statusVlanValueRef: List<String>,
    @JsonFieldName("status_interface") val statusInterface: String,
    @JsonFieldName("status_interface_validation") val statusInterfaceValidation: ValidationStatus,
    @JsonFieldName("status_interface_value_ref") val statusInterfaceValueRef: List<String>,
    @JsonFieldName("status_config") val statusConfig: String,
    @JsonFieldName("status_config_validation") val statusConfigValidation: ValidationStatus,
    @JsonFieldName("status_config_value_ref") val statusConfigValueRef: List<String>,
    @JsonFieldName("vlan") val vlan: String,
    @JsonFieldName("alerts") val alerts: List<String>,
    @JsonFieldName("Result_mediator") val resultMediator: String,
) : BaseResponse(), Parcelable {
    // Compares without regard to case, so "OK", "ok" and "Ok" give true, while "OK " with a
    // trailing space, "" or "FAIL" give false; no other field affects the result.
    fun isOk(): Boolean {
        return this.resultMediator.equals("OK", ignoreCase = true)
    }

    // Reads the fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!,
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
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    )

    // A Parcel stores no field names, so the constructor must read this exact sequence; a shifted
    // read puts a value in the wrong slot or fails in valueOf. Every string and list must be
    // non-null here, because the reader asserts each one with !!.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domain)
        parcel.writeString(exception)
        parcel.writeString(ip)
        parcel.writeString(proxy)
        parcel.writeString(result)
        parcel.writeString(route)
        parcel.writeString(statusAgent)
        // Enums are written as their constant name and restored with ValidationStatus.valueOf,
        // which throws if the name matches no constant.
        parcel.writeString(statusAgentValidation.name)
        // writeStringList stores a length followed by the items, and createStringArrayList
        // rebuilds a list of that length, so an empty list comes back empty.
        parcel.writeStringList(statusAgentValueRef)
        // statusCertVoip has no raw string or value list beside it, so the domain validation comes
        // straight after it; the reader follows the same layout.
        parcel.writeString(statusCertVoip.name)
        parcel.writeString(statusDomainValidation.name)
        parcel.writeStringList(statusDomainValueRef)
        parcel.writeString(statusIpValidation.name)
        parcel.writeStringList(statusIpValueRef)
        parcel.writeString(statusProxyValidation.name)
        parcel.writeStringList(statusProxyValueRef)
        parcel.writeString(statusRegister)
        parcel.writeString(statusRegisterValidation.name)
        parcel.writeStringList(statusRegisterValueRef)
        parcel.writeString(statusRouteValidation.name)
        parcel.writeStringList(statusRouteValueRef)
        // statusSshSession is a single string with no validation status or value list.
        parcel.writeString(statusSshSession)
        parcel.writeString(statusVlanValidation.name)
        parcel.writeStringList(statusVlanValueRef)
        parcel.writeString(statusInterface)
        parcel.writeString(statusInterfaceValidation.name)
        parcel.writeStringList(statusInterfaceValueRef)
        parcel.writeString(statusConfig)
        parcel.writeString(statusConfigValidation.name)
        parcel.writeStringList(statusConfigValueRef)
        // The raw vlan string is written after its validation pair, unlike the fields whose raw
        // string comes first.
        parcel.writeString(vlan)
        parcel.writeStringList(alerts)
        // Written last to match the constructor's final readString; isOk reads this value after
        // the round trip.
        parcel.writeString(resultMediator)
    }

    // Zero means the flattened data contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this companion by the name CREATOR when it rebuilds instances, so the name
    // must stay as it is.
    companion object CREATOR : Parcelable.Creator<GetInfoVoipResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetInfoVoipResponseModel {
            return GetInfoVoipResponseModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GetInfoVoipResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
