/*
 * Makes a ReferenceItem that can travel in a Parcel. It has no fields of its own, so only a fixed
 * int goes into the parcel and is read back on the other side.
 */
package br.com.fenvedor.magictool.data.entity.response

import app.adapter2.ReferenceItem
import android.os.Parcel
import android.os.Parcelable

class InterfaceEthernet : ReferenceItem(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        // Writes a constant 1. createFromParcel must read exactly one int so the parcel position
        // stays aligned for whatever follows.
        out.writeInt(1)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<InterfaceEthernet> {

        override fun createFromParcel(parcel: Parcel): InterfaceEthernet {

            // Consumes and ignores the int from writeToParcel; the new item is built with the
            // default constructor only.
            parcel.readInt()

            return InterfaceEthernet()
        }

        override fun newArray(size: Int): Array<InterfaceEthernet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InterfaceEthernet> = Creator()
    }
}
