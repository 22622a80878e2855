/*
 * Carries a response holding values, validation statuses and reference lists for settings such as
 * auth, bandwidth, channel mode, scs and ssid hiding, which Gson fills from the JSON keys in the
 * annotations. It can also cross Android Parcels. writeToParcel flattens all 27 properties in a
 * fixed order, and the CREATOR companion rebuilds them in that same order. ValidationStatus values
 * travel as their constant names. isOk reads only the Result_mediator field.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName
import validation.ValidationStatus

/**
 * JsonFieldName is an import alias for Gson's SerializedName, so each annotation sets the JSON key
 * for the property below it. For example, "Result_mediator" is the key for resultMediator.
 */
data class GetInfo5GhzResponseModel(
    @JsonFieldName("action_type")
    val actionType: String,
    @JsonFieldName("auth_validation")
    val authValidation: ValidationStatus,
    @JsonFieldName("auth_value")
    val authValue: String,
    @JsonFieldName("auth_value_ref")
    val authValueRef: List<String>,
    @JsonFieldName("bandwidth_validation")
    val bandwidthValidation: ValidationStatus,
    @JsonFieldName("bandwidth_value")
    val bandwidthValue: String,
    @JsonFieldName("bandwidth_value_ref")
    val bandwidthValueRef: List<String>,
    @JsonFieldName("channel")
    val channel: String,
    @JsonFieldName("channel_mode_ref")
    val channelModeRef: List<String>,
    @JsonFieldName("channel_mode_validation")
    val channelModeValidation: ValidationStatus,
    @JsonFieldName("channel_mode_value")
    val channelModeValue: String,
    @JsonFieldName("exception")
    val exception: String,
    @JsonFieldName("result")
    val result: String,
    @JsonFieldName("scs_validation")
    val scsValidation: ValidationStatus,
    @JsonFieldName("scs_value")
    val scsValue: String,
    @JsonFieldName("scs_value_ref")
    val scsValueRef: List<String>,
    @JsonFieldName("ssid")
    val ssid: String,
    @JsonFieldName("ssid_hide_ref")
    val ssidHideRef: List<String>,
    @JsonFieldName("ssid_hide_validation")
    val ssidHideValidation: ValidationStatus,
    @JsonFieldName("ssid_hide_value")
    val ssidHideValue: String,
    @JsonFieldName(value = "status_cert_wifi5GHz")
    val statusCertWifi5GHz: ValidationStatus,
    @JsonFieldName(value = "status_ssh_session")
    val statusSshSession: String,
    @JsonFieldName(value = "status_validation")
    val statusValidation: ValidationStatus,
    @JsonFieldName(value = "status_value")
    val statusValue: String,
    @JsonFieldName(value = "status_value_ref")
    val statusValueRef: String,
    @JsonFieldName(value = "alerts")
    val alerts: List<String>,
    @JsonFieldName(value = "Result_mediator")
    val resultMediator: String
) : BaseResponse(), Parcelable {
    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The order of these writes is a protocol shared with createFromParcel. Adding, removing or
    // reordering a property in one method without the other shifts every later read onto the wrong
    // field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionType)
        // Each enum is written by its name and read back with ValidationStatus.valueOf. Renaming a
        // constant makes valueOf throw IllegalArgumentException on any parcel written with the old
        // name.
        out.writeString(authValidation.name)
        out.writeString(authValue)
        // Lists are written with writeStringList and read back with createStringArrayList, so the
        // rebuilt list is an ArrayList of the same strings in the same order.
        out.writeStringList(authValueRef)
        out.writeString(bandwidthValidation.name)
        out.writeString(bandwidthValue)
        out.writeStringList(bandwidthValueRef)
        out.writeString(channel)
        out.writeStringList(channelModeRef)
        out.writeString(channelModeValidation.name)
        out.writeString(channelModeValue)
        out.writeString(exception)
        out.writeString(result)
        out.writeString(scsValidation.name)
        out.writeString(scsValue)
        out.writeStringList(scsValueRef)
        out.writeString(ssid)
        out.writeStringList(ssidHideRef)
        out.writeString(ssidHideValidation.name)
        out.writeString(ssidHideValue)
        out.writeString(statusCertWifi5GHz.name)
        out.writeString(statusSshSession)
        out.writeString(statusValidation.name)
        out.writeString(statusValue)
        // statusValueRef is a single String, unlike the other *Ref properties, so it uses
        // writeString and its read is readString.
        out.writeString(statusValueRef)
        out.writeStringList(alerts)
        out.writeString(resultMediator)
    }

    // The comparison ignores case, so "ok" and "Ok" both return true. Text with extra whitespace,
    // such as "OK ", returns false.
    fun isOk(): Boolean = resultMediator.equals("OK", true)

    // Android looks up a static field named CREATOR to unparcel this class, which is why the
    // companion object carries that name.
    companion object CREATOR : Parcelable.Creator<GetInfo5GhzResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetInfo5GhzResponseModel {
            // Arguments follow constructor order, which matches the write order above. Each !!
            // throws NullPointerException if a null string or list was written in that slot.
            return GetInfo5GhzResponseModel(
                parcel.readString()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                ValidationStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        // Supplies typed, null-filled arrays when Android unparcels arrays of this model.
        override fun newArray(size: Int): Array<GetInfo5GhzResponseModel?> = arrayOfNulls(size)
    }
}
