/*
 * A reference item that can be parceled but carries no data; its parcel holds only one placeholder
 * int.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import app.adapter2.ReferenceItem

class DHCP : ReferenceItem(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DHCP> {
        override fun createFromParcel(parcel: Parcel): DHCP {
            // Consumes the placeholder so the parcel position stays aligned for whatever follows.
            parcel.readInt()
            return DHCP()
        }

        override fun newArray(size: Int): Array<DHCP?> {
            return arrayOfNulls(size)
        }
    }
}
