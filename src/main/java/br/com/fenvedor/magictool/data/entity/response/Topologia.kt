/*
 * Immutable network topology record with seven strings and two lists of SSIDs for the 2.4 GHz and
 * 5 GHz bands, sent through a Parcel. writeToParcel and createFromParcel must use the same field
 * order: seven strings, then two string lists. Every field is non-null, and restoring a parcel
 * fails if any of them was written as null.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

data class Topologia(
    val channel_2GHz : String,
    val channel_5GHz : String,
    val channel_ocuppation_2GHz : String,
    val channel_ocuppation_5GHz : String,
    val connection_type : String,
    val index_name : String,
    val mac_index : String,
    val ssid_2_4GHz : List<String>,
    val ssid_5GHz : List<String>
) : Parcelable {

    /**
     * The write order is the read contract: if a field is moved here without the same move in
     * createFromParcel, values shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel_2GHz)
        parcel.writeString(channel_5GHz)
        parcel.writeString(channel_ocuppation_2GHz)
        parcel.writeString(channel_ocuppation_5GHz)
        parcel.writeString(connection_type)
        parcel.writeString(index_name)
        parcel.writeString(mac_index)
        parcel.writeStringList(ssid_2_4GHz)
        parcel.writeStringList(ssid_5GHz)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Topologia> {
        /**
         * Each `!!` throws NullPointerException if the parcel holds null at that spot, so a
         * partial or mismatched parcel fails at this point rather than producing a record with
         * null fields.
         */
        override fun createFromParcel(parcel: Parcel) =
            Topologia(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )

        override fun newArray(size: Int): Array<Topologia?> {
            return arrayOfNulls(size)
        }
    }

}
