/*
 * Makes a ReferenceItem that can be parcelled with no state: a constant int is written, then read
 * back and dropped.
 */
package br.com.fenvedor.magictool.data.entity.response

import app.adapter2.ReferenceItem
import android.os.Parcel
import android.os.Parcelable

class ItemWan : ReferenceItem(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        // createFromParcel must read exactly one int to match this write.
        out.writeInt(1)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ItemWan> {

        override fun createFromParcel(parcel: Parcel): ItemWan {

            // The value is discarded; the item comes from the default constructor.
            parcel.readInt()

            return ItemWan()
        }

        override fun newArray(size: Int): Array<ItemWan?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemWan> = Creator()
    }
}
