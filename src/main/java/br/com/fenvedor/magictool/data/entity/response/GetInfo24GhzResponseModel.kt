package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import validation.ValidationStatus
import com.google.gson.annotations.SerializedName

data class GetInfo24GhzResponseModel(

    @SerializedName("action_type")
    val actionType: String,

    @SerializedName("auth_validation")
    val authValidation: ValidationStatus,

    @SerializedName("auth_value")
    val authValue: String,

    @SerializedName("auth_value_ref")
    val authValueRef: List<String>,

    @SerializedName("bandwidth_validation")
    val bandwidthValidation: ValidationStatus,

    @SerializedName("bandwidth_value")
    val bandwidthValue: String,

    @SerializedName("bandwidth_value_ref")
    val bandwidthValueRef: List<String>,

    @SerializedName("channel")
    val channel: String,

    @SerializedName("channel_mode_ref")
    val channelModeRef: List<String>,

    @SerializedName("channel_mode_validation")
    val channelModeValidation: ValidationStatus,

    @SerializedName("channel_mode_value")
    val channelModeValue: String,

    @SerializedName("exception")
    val exception: String,

    @SerializedName("result")
    val result: String,

    @SerializedName("scs_validation")
    val scsValidation: ValidationStatus,

    @SerializedName("scs_value")
    val scsValue: String,

    @SerializedName("scs_value_ref")
    val scsValueRef: List<String>,

    @SerializedName("ssid")
    val ssid: String,

    @SerializedName("ssid_hide_ref")
    val ssidHideRef: List<String>,

    @SerializedName("ssid_hide_validation")
    val ssidHideValidation: ValidationStatus,

    @SerializedName("ssid_hide_value")
    val ssidHideValue: String,

    @SerializedName("status_cert_wifi_24GHz")
    val statusCertWifi24GHz: ValidationStatus,

    @SerializedName("status_ssh_session")
    val statusSshSession: String,

    @SerializedName("status_validation")
    val statusValidation: ValidationStatus,

    @SerializedName("status_value")
    val statusValue: String,

    @SerializedName("status_value_ref")
    val statusValueRef: String,

    @SerializedName("alerts")
    val alerts: List<String>,

    @SerializedName("Result_mediator")
    val resultMediator: String

) : BaseResponse(), Parcelable {
    // Compares the "Result_mediator" field, not `result`. The match ignores case, so "ok" and "Ok"
    // also count as OK.
    val isOk : Boolean
        get() = resultMediator.equals(
            "OK",
            ignoreCase = true
        )

    // Zero means the parcel holds no file descriptors; every field is written as a String or a
    // String list.
    override fun describeContents(): Int = 0

    // Write order must match the positional argument order in createFromParcel, since a Parcel has
    // no field names. Adding, removing or reordering a property means changing both places
    // together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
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
        parcel.writeString(statusValueRef)
        parcel.writeStringList(alerts)
        parcel.writeString(resultMediator)
    }

    companion object CREATOR : Parcelable.Creator<GetInfo24GhzResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetInfo24GhzResponseModel {
            // Arguments follow the constructor's declaration order and mirror writeToParcel one
            // for one. The `!!` holds because every property is non-null, so no null was written.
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
         * The array starts with every slot null; the Parcel framework fills it.
         */
        override fun newArray(size: Int): Array<GetInfo24GhzResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
