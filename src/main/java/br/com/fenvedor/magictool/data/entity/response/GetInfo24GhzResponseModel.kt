/*
 * Holds one response whose fields Gson fills from snake_case JSON keys, through `SerializedName`
 * imported under the alias `JsonFieldName`. `isOk` derives success from the mediator result alone.
 * The class implements `Parcelable` by hand, so it can be passed through Android bundles and
 * intents. `writeToParcel` writes every field in one fixed order, and `CREATOR.createFromParcel`
 * reads them back in that same order. Each `ValidationStatus` travels as its enum constant name.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import validation.ValidationStatus
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The order of these constructor parameters is the order in which `createFromParcel` passes its
 * positional reads. Adding, removing or reordering a property means changing both parcel methods
 * in step.
 */
data class GetInfo24GhzResponseModel(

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

    @JsonFieldName("status_cert_wifi_24GHz")
    val statusCertWifi24GHz: ValidationStatus,

    @JsonFieldName("status_ssh_session")
    val statusSshSession: String,

    @JsonFieldName("status_validation")
    val statusValidation: ValidationStatus,

    @JsonFieldName("status_value")
    val statusValue: String,

    @JsonFieldName("status_value_ref")
    val statusValueRef: String,

    @JsonFieldName("alerts")
    val alerts: List<String>,

    @JsonFieldName("Result_mediator")
    val resultMediator: String

) : BaseResponse(), Parcelable {
    // The comparison ignores case, so "ok" and "Ok" give true. "OK " with a trailing space, or any
    // other text, gives false. The separate `result` field plays no part in this check.
    val isOk : Boolean
        get() = resultMediator.equals(
            "OK",
            ignoreCase = true
        )

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    // A parcel has no keys, only positions. Each write here must line up one-to-one with the read
    // at the same place in `createFromParcel`, or later fields are read as the wrong type or
    // value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        // The enum is stored by its `name`, and the reader rebuilds it with `valueOf`. Renaming a
        // constant makes older parcel data throw `IllegalArgumentException` on read.
        parcel.writeString(authValidation.name)
        parcel.writeString(authValue)
        parcel.writeStringList(authValueRef)
        parcel.writeString(bandwidthValidation.name)
        parcel.writeString(bandwidthValue)
        parcel.writeStringList(bandwidthValueRef)
        parcel.writeString(channel)
        parcel.writeStringList(channelModeRef)
        parcel.writeString(channelModeValidation.name)
        parcel.writeString(channelModeValue)
        parcel.writeString(exception)
        parcel.writeString(result)
        parcel.writeString(scsValidation.name)
        parcel.writeString(scsValue)
        parcel.writeStringList(scsValueRef)
        parcel.writeString(ssid)
        parcel.writeStringList(ssidHideRef)
        parcel.writeString(ssidHideValidation.name)
        parcel.writeString(ssidHideValue)
        parcel.writeString(statusCertWifi24GHz.name)
        parcel.writeString(statusSshSession)
        parcel.writeString(statusValidation.name)
        parcel.writeString(statusValue)
        // Unlike the other `*Ref` properties, `statusValueRef` is a single `String`, so it uses
        // `writeString` and must be read with `readString` at this position.
        parcel.writeString(statusValueRef)
        parcel.writeStringList(alerts)
        parcel.writeString(resultMediator)
    }

    // Naming the companion `CREATOR` gives the class the static `CREATOR` field that Android's
    // parcel machinery looks up by name.
    companion object CREATOR : Parcelable.Creator<GetInfo24GhzResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetInfo24GhzResponseModel {
            // Reads in exactly the write order. Every `!!` throws `NullPointerException` if a read
            // yields null, which can happen when the parcel layout does not match this sequence.
            return GetInfo24GhzResponseModel(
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

        /**
         * Returns an array of `size` nulls, which the caller fills with instances.
         */
        override fun newArray(size: Int): Array<GetInfo24GhzResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
