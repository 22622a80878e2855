/*
 * Parcelable validation item that carries no fields of its own; its parcel form is a single int,
 * 1, which is written and then read back and discarded on restore.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import app.adapter2.ValidationItem

class TestesDNS() : ValidationItem(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker int must be consumed by the readInt in createFromParcel so the parcel
        // position stays aligned for whatever is read after this item.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestesDNS> {
        override fun createFromParcel(parcel: Parcel): TestesDNS {
            parcel.readInt()
            return TestesDNS()
        }

        override fun newArray(size: Int): Array<TestesDNS?> {
            return arrayOfNulls(size)
        }
    }
}
