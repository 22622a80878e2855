package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import validation.ValidationStatus
import com.google.gson.annotations.SerializedName

data class GetInfo5GhzBSResponseModel(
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
    @SerializedName("status_cert_wifi_5GHz_BS")
    val statusCertWifi5GhzBs: ValidationStatus,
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
    val resultMediator: String,
) : BaseResponse(), Parcelable {
    // True for "OK", "ok" or "Ok", but false for "OK " with a trailing space, because no trimming
    // is done.
    val isOk
        get() = resultMediator.equals("OK", ignoreCase = true)

    override fun describeContents(): Int {
        return 0
    }

    // Fields are written in constructor order, and createFromParcel reads them back positionally.
    // Any field added, removed or moved must change both methods in step, or every later value
    // lands in the wrong property.
    override fun writeToParcel(paramParcel: Parcel, paramInt: Int) {
        paramParcel.writeString(this.actionType)
        // Enums travel as their constant name, so renaming a ValidationStatus constant breaks
        // reading parcels written with the old name.
        paramParcel.writeString(this.authValidation.name)
        paramParcel.writeString(this.authValue)
        paramParcel.writeStringList(this.authValueRef)
        paramParcel.writeString(this.bandwidthValidation.name)
        paramParcel.writeString(this.bandwidthValue)
        paramParcel.writeStringList(this.bandwidthValueRef)
        paramParcel.writeString(this.channel)
        // For channel mode, the ref list comes before the validation, unlike auth, bandwidth, scs
        // and status. Keep this order, since the reader depends on it.
        paramParcel.writeStringList(this.channelModeRef)
        paramParcel.writeString(this.channelModeValidation.name)
        paramParcel.writeString(this.channelModeValue)
        paramParcel.writeString(this.exception)
        paramParcel.writeString(this.result)
        paramParcel.writeString(this.scsValidation.name)
        paramParcel.writeString(this.scsValue)
        paramParcel.writeStringList(this.scsValueRef)
        paramParcel.writeString(this.ssid)
        paramParcel.writeStringList(this.ssidHideRef)
        paramParcel.writeString(this.ssidHideValidation.name)
        paramParcel.writeString(this.ssidHideValue)
        paramParcel.writeString(this.statusCertWifi5GhzBs.name)
        paramParcel.writeString(this.statusSshSession)
        paramParcel.writeString(this.statusValidation.name)
        paramParcel.writeString(this.statusValue)
        // statusValueRef is written as a single string, not a list, so it has to be read back with
        // readString.
        paramParcel.writeString(this.statusValueRef)
        paramParcel.writeStringList(this.alerts)
        paramParcel.writeString(this.resultMediator)
    }

    // Parcelable.Creator that Android looks up by the name CREATOR to rebuild instances.
    companion object CREATOR : Parcelable.Creator<GetInfo5GhzBSResponseModel> {
        override fun createFromParcel(paramParcel: Parcel): GetInfo5GhzBSResponseModel {
            // ValidationStatus.valueOf throws IllegalArgumentException if the name read here is
            // not one of its constants.
            return GetInfo5GhzBSResponseModel(
                paramParcel.readString(), ValidationStatus.valueOf(paramParcel.readString()),
                paramParcel.readString(), paramParcel.createStringArrayList(),
                ValidationStatus.valueOf(paramParcel.readString()), paramParcel.readString(),
                paramParcel.createStringArrayList(),
                paramParcel.readString(), paramParcel.createStringArrayList(),
                ValidationStatus.valueOf(paramParcel.readString()), paramParcel.readString(),
                paramParcel.readString(), paramParcel.readString(),
                ValidationStatus.valueOf(paramParcel.readString()),
                paramParcel.readString(), paramParcel.createStringArrayList(),
                paramParcel.readString(), paramParcel.createStringArrayList(),
                ValidationStatus.valueOf(paramParcel.readString()), paramParcel.readString(),
                ValidationStatus.valueOf(paramParcel.readString()), paramParcel.readString(),
                ValidationStatus.valueOf(paramParcel.readString()), paramParcel.readString(),
                paramParcel.readString(), paramParcel.createStringArrayList(),
                paramParcel.readString()
            )
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(paramInt: Int): Array<GetInfo5GhzBSResponseModel?> {
            return arrayOfNulls(paramInt)
        }
    }
}
