/*
 * A reference item that can be parceled but carries no data; its parcel holds only one placeholder
 * int.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import app.adapter2.ReferenceItem

class DNS : ReferenceItem(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DNS> {
        override fun createFromParcel(parcel: Parcel): DNS {
            // Reads and discards the placeholder so later reads from the same parcel start at the
            // right position.
            parcel.readInt()
            return DNS()
        }

        override fun newArray(size: Int): Array<DNS?> {
            return arrayOfNulls(size)
        }
    }
}
