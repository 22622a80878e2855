/*
 * Carries a speed-test reply that Gson fills from the JSON keys in the aliased SerializedName
 * annotations. It is Parcelable so it can travel between Android components. Strings and string
 * lists are written directly, while each of the three ValidationStatus values is stored as its
 * enum name. The Parcel constructor reads the thirteen fields back in exactly the order
 * writeToParcel writes them.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

import validation.ValidationStatus

import com.google.gson.annotations.SerializedName as JsonFieldName

data class GetSpeedTestResponseModel(
    @field: JsonFieldName("action_type")
    val actionType: String,
    @field: JsonFieldName("download_speed")
    val downloadSpeed: String,
    @field: JsonFieldName("download_speed_ref")
    val downloadSpeedRef: List<String>,
    @field: JsonFieldName("download_speed_validation")
    val downloadSpeedValidation: ValidationStatus,
    @field: JsonFieldName("exception")
    val exception: String,
    @field: JsonFieldName("result")
    val result: String,
    @field: JsonFieldName("status_cert_speed")
    val statusCertSpeed: ValidationStatus,
    @field: JsonFieldName("status_ssh_session")
    val statusSshSession: String,
    @field: JsonFieldName("upload_speed")
    val uploadSpeed: String,
    @field: JsonFieldName("upload_speed_speed_ref")
    val uploadSpeedSpeedRef: List<String>,
    @field: JsonFieldName("upload_speed_speed_validation")
    val uploadSpeedSpeedValidation: ValidationStatus,
    @field: JsonFieldName("alerts")
    val alerts: List<String>,
    @field: JsonFieldName("Result_mediator")
    val resultMediator: String,
) : BaseResponse(), Parcelable {

    /**
     * Reads must follow writeToParcel position by position. ValidationStatus.valueOf throws
     * IllegalArgumentException when the stored name matches no constant, for example when a parcel
     * holds a name that a later build renamed. A null string or list makes its !! throw
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionType)
        out.writeString(downloadSpeed)
        out.writeStringList(downloadSpeedRef)
        // Storing the name rather than the ordinal lets valueOf still find the constant after the
        // enum's constants are reordered.
        out.writeString(downloadSpeedValidation.name)
        out.writeString(exception)
        out.writeString(result)
        out.writeString(statusCertSpeed.name)
        out.writeString(statusSshSession)
        out.writeString(uploadSpeed)
        out.writeStringList(uploadSpeedSpeedRef)
        out.writeString(uploadSpeedSpeedValidation.name)
        out.writeStringList(alerts)
        out.writeString(resultMediator)
    }

    override fun describeContents(): Int = 0

    /**
     * Only resultMediator decides success, compared ignoring case, so "ok" also counts. result,
     * statusCertSpeed and the validation fields are not checked here.
     */
    fun isOk() = resultMediator.equals("OK", ignoreCase = true)

    companion object CREATOR : Parcelable.Creator<GetSpeedTestResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetSpeedTestResponseModel {
            return GetSpeedTestResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<GetSpeedTestResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
