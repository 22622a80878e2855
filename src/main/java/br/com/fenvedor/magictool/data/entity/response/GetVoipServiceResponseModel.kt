/*
 * Holds a VoIP service diagnostic reply that Gson fills through the SerializedName keys, and turns
 * its validation strings into drawable and color resource ids for display. Parcelable is written
 * by hand: writeToParcel writes every constructor field in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * The image and color values are computed getters, not constructor properties, so they are never
 * parcelled and play no part in the data class equals.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import br.com.fenvedor.magictool.R
import com.google.gson.annotations.SerializedName

data class GetVoipServiceResponseModel(
    @SerializedName("action_type")
    val actionType: String,
    @SerializedName("codec_recom")
    val codecRecom: List<String>,
    @SerializedName("codec_validation")
    val codecValidation: String,
    @SerializedName("config_line_validation")
    val configLineValidation: String,
    val description: String,
    val exception: String,
    @SerializedName("ip_iface_validation")
    val ipIfaceValidation: String,
    @SerializedName("ip_voip_recom")
    val ipVoipRecom: List<String>,
    val line: List<Line>,
    @SerializedName("line_config_recom")
    val lineConfigRecom: List<String>,
    @SerializedName("register_validation")
    val registerValidation: String,
    @SerializedName("registro_recom")
    val registroRecom: List<String>,
    val result: String,
    @SerializedName("rotas_voip_recom")
    val rotasVoipRecom: List<String>,
    @SerializedName("route_validation")
    val routeValidation: String,
    @SerializedName("status_recom")
    val statusRecom: List<String>,
    @SerializedName("status_ssh_session")
    val statusSshSession: String,
    @SerializedName("status_validation")
    val statusValidation: String,
    @SerializedName("status_voip_net_rigth")
    val statusVoipNetRight: String,
    @SerializedName("status_voip_ims_left")
    val statusVoipImsLeft: String
) : BaseResponse(), Parcelable {

    /**
     * Each read must match the type and position of its write in writeToParcel. Reading a string
     * list where a string was written shifts every later field, which corrupts the object or
     * throws.
     */
    class Creator : Parcelable.Creator<GetVoipServiceResponseModel> {
        /**
         * The non-null assertions throw if a slot holds null. Values written from this class's
         * non-null String fields do not produce that.
         */
        override fun createFromParcel(parcel: Parcel) =
            GetVoipServiceResponseModel(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                // Size followed by each line written without a null marker
                List(parcel.readInt()) { kotlinx.parcelize.parcelableCreator<Line>().createFromParcel(parcel) },
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<GetVoipServiceResponseModel?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which the Android Parcelable
         * mechanism looks up by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetVoipServiceResponseModel> = Creator()
    }

    /**
     * The match ignores case, so "PASSED" or "passed" gives the check icon. Null or any other
     * text, such as "failed", gives the fail icon.
     */
    private fun getImageStatus(attribute: String?): Int = if (attribute.equals(
            "passed",
            true
        )
    ) {
        R.drawable.circle_check
    } else {
        R.drawable.circle_fail
    }

    val routeImage: Int
        get() = getImageStatus(routeValidation)

    val registerImage: Int
        get() = getImageStatus(registerValidation)

    val codecImage: Int
        get() = getImageStatus(codecValidation)

    val ipIfaceImage: Int
        get() = getImageStatus(ipIfaceValidation)

    val statusIfaceImage: Int
        get() = getImageStatus(statusValidation)

    val lineConfigImage: Int
        get() = getImageStatus(configLineValidation)

    /**
     * The match ignores case, so "Green" maps to green and "YELLOW" maps to yellow. Every other
     * value, including unknown words, falls back to red.
     */
    val statusVoipImsLeftColor: Int
        get() = when {
            statusVoipImsLeft.equals("green", true) -> R.color.status_green
            statusVoipImsLeft.equals("yellow", true) -> R.color.status_yellow
            else -> R.color.status_red
        }


    val statusVoipNetRightColor: Int
        get() = when {
            statusVoipNetRight.equals("green", true) -> R.color.status_green
            statusVoipNetRight.equals("yellow", true) -> R.color.status_yellow
            else -> R.color.status_red
        }

    /**
     * Zero, since no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(actionType)
        writeStringList(codecRecom)
        writeString(codecValidation)
        writeString(configLineValidation)
        writeString(description)
        writeString(exception)
        writeString(ipIfaceValidation)
        writeStringList(ipVoipRecom)
        // The size goes first so the reader knows how many Line entries follow. Each Line then
        // writes itself inline with no null marker.
        writeInt(line.size)
        line.forEach { it.writeToParcel(this, flags) }
        writeStringList(lineConfigRecom)
        writeString(registerValidation)
        writeStringList(registroRecom)
        writeString(result)
        writeStringList(rotasVoipRecom)
        writeString(routeValidation)
        writeStringList(statusRecom)
        writeString(statusSshSession)
        writeString(statusValidation)
        writeString(statusVoipNetRight)
        writeString(statusVoipImsLeft)
    }
}
