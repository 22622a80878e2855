/*
 * Holds four service status strings read from JSON under the keys given in its annotations, and
 * turns each into an Int icon through DynamiteLoader.getStatusIcon with the matching StatusType.
 * It can travel in a Parcel, written and read in the fixed order email, game, meeting, streaming.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

import app.auth.StatusType

import dynamite.DynamiteLoader

import com.google.gson.annotations.SerializedName as JsonFieldName

data class Services(
    @JsonFieldName("email") val email: String,
    @JsonFieldName("game") val game: String,
    @JsonFieldName("meeting") val meeting: String,
    @JsonFieldName("streaming") val streaming: String
) : Parcelable {

    /**
     * These getters compute a new value on every read, so each icon follows its current status
     * string.
     */
    val emailImage: Int
        get() = DynamiteLoader.getStatusIcon(StatusType.EMAIL, email)

    val gameImage: Int
        get() = DynamiteLoader.getStatusIcon(StatusType.GAME, game)

    val meetingImage: Int
        get() = DynamiteLoader.getStatusIcon(StatusType.MEETING, meeting)

    val streamingImage: Int
        get() = DynamiteLoader.getStatusIcon(StatusType.STREAMING, streaming)

    override fun describeContents(): Int = 0

    /**
     * Creator reads the fields back by position, so this order and createFromParcel must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(game)
        parcel.writeString(meeting)
        parcel.writeString(streaming)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Services> = Creator()
    }

    class Creator : Parcelable.Creator<Services> {

        /**
         * Each !! throws if a slot holds null, which writeToParcel never writes, because all four
         * fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): Services = Services(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Services?> = arrayOfNulls(size)
    }
}
