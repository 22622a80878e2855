/*
 * Holds one response record that Gson decodes from JSON using the mapped field names, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes every field in
 * constructor order, turning each ValidationStatus into its enum name and each list into a string
 * list. createFromParcel reads the values back in that same order and passes them to the
 * constructor by position. The constructor parameters, the write sequence and the read sequence
 * must therefore change together. isOk turns the mediator result into a single boolean.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import validation.ValidationStatus
import com.google.gson.annotations.SerializedName as JsonFieldName

data class GetInfo5GhzBSResponseModel(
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
    @JsonFieldName("status_cert_wifi_5GHz_BS")
    val statusCertWifi5GhzBs: ValidationStatus,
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
    val resultMediator: String,
) : BaseResponse(), Parcelable {
    // Compares without regard to case, so "OK", "ok" and "Ok" all give true. Any other value,
    // including an empty string, gives false.
    val isOk
        get() = resultMediator.equals("OK", ignoreCase = true)

    // Returns 0 because the parcel carries only strings and string lists, with no file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The order of these writes is the wire format. Enums go out as their name so createFromParcel
    // can rebuild them with valueOf. statusValueRef is a plain string, unlike the other Ref
    // fields, so it uses writeString rather than writeStringList. The fields channel and
    // channelModeRef are written before the channel mode validation and value, matching the
    // constructor's order.
    override fun writeToParcel(paramParcel: Parcel, paramInt: Int) {
        paramParcel.writeString(this.actionType)
        paramParcel.writeString(this.authValidation.name)
        paramParcel.writeString(this.authValue)
        paramParcel.writeStringList(this.authValueRef)
        paramParcel.writeString(this.bandwidthValidation.name)
        paramParcel.writeString(this.bandwidthValue)
        paramParcel.writeStringList(this.bandwidthValueRef)
        paramParcel.writeString(this.channel)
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
        paramParcel.writeString(this.statusValueRef)
        paramParcel.writeStringList(this.alerts)
        paramParcel.writeString(this.resultMediator)
    }

    // The companion is named CREATOR so the Android runtime can find the Parcelable.Creator as a
    // static field of this class.
    companion object CREATOR : Parcelable.Creator<GetInfo5GhzBSResponseModel> {
        override fun createFromParcel(paramParcel: Parcel): GetInfo5GhzBSResponseModel {
            // The arguments line up one for one with writeToParcel and with the constructor's
            // parameter order. For example, the second read is the auth validation name, which
            // valueOf maps back to a ValidationStatus. A name that matches no constant makes
            // valueOf throw IllegalArgumentException.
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
         * Gives an array of the requested size with every slot null, for example three null slots
         * for a size of 3.
         */
        override fun newArray(paramInt: Int): Array<GetInfo5GhzBSResponseModel?> {
            return arrayOfNulls(paramInt)
        }
    }
}
