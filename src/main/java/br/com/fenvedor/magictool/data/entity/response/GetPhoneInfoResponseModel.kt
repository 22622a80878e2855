/*
 * Holds a phone-diagnosis reply. Gson fills its fields from the JSON keys named in the aliased
 * SerializedName annotations, and Parcelable lets the object pass between Android components.
 * writeToParcel writes the twelve fields in declaration order, with nested objects writing their
 * own contents inline. The Parcel constructor reads them back in that same order, so the two must
 * always be changed together.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonFieldName

data class GetPhoneInfoResponseModel(
    @field: JsonFieldName("connection")
    val connection: Connection,
    @field: JsonFieldName("diagnostic")
    val diagnostic: Diagnostic,
    @field: JsonFieldName("exception")
    val exception: String,
    @field: JsonFieldName("internet")
    val internet: Internet,
    @field: JsonFieldName("recomendations")
    val recommendations: List<String>,
    @field: JsonFieldName("resultado")
    val result: String,
    @field: JsonFieldName("services")
    val services: Services,
    @field: JsonFieldName("status_phone")
    val statusPhone: String,
    @field: JsonFieldName("wifi")
    val wifi: Wifi,
    @field: JsonFieldName("parameters")
    val parameters: Parameters,
    @field: JsonFieldName("Result_mediator")
    val resultMediator: String,
    @field: JsonFieldName("Exception_mediator")
    val exceptionMediator: String
) : BaseResponse(), Parcelable {

    /**
     * Each read matches the write at the same position in writeToParcel. Nested values are rebuilt
     * by their creators straight from the stream, with no length or type marker, so one mismatch
     * shifts every later field. Wifi comes through the parcelize parcelableCreator helper instead
     * of a CREATOR field. A null string in the stream makes its !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        Connection.CREATOR.createFromParcel(parcel),
        Diagnostic.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        Internet.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        Services.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        kotlinx.parcelize.parcelableCreator<Wifi>().createFromParcel(parcel),
        Parameters.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        connection.writeToParcel(out, flags)
        diagnostic.writeToParcel(out, flags)
        out.writeString(exception)
        internet.writeToParcel(out, flags)
        out.writeStringList(recommendations)
        out.writeString(result)
        services.writeToParcel(out, flags)
        out.writeString(statusPhone)
        wifi.writeToParcel(out, flags)
        parameters.writeToParcel(out, flags)
        out.writeString(resultMediator)
        out.writeString(exceptionMediator)
    }

    override fun describeContents(): Int = 0

    /**
     * Success depends only on resultMediator, compared ignoring case, so "ok" also counts. result
     * and statusPhone are not consulted.
     */
    fun isOk() = resultMediator.equals("OK", ignoreCase = true)

    companion object CREATOR : Parcelable.Creator<GetPhoneInfoResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetPhoneInfoResponseModel {
            return GetPhoneInfoResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<GetPhoneInfoResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
