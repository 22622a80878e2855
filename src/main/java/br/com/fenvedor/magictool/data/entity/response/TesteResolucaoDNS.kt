/*
 * Makes this ReferenceItem subclass parcelable: writing stores one integer, and reading consumes
 * it and builds a new default instance, so no field values cross the parcel.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

import app.adapter2.ReferenceItem

class TesteResolucaoDNS : ReferenceItem(), Parcelable{

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  class Creator : Parcelable.Creator<TesteResolucaoDNS> {
    override fun createFromParcel(parcel: Parcel): TesteResolucaoDNS {
      // Consumes the integer written by writeToParcel so the parcel position stays aligned.
      parcel.readInt()
      return TesteResolucaoDNS()
    }
    override fun newArray(size: Int): Array<TesteResolucaoDNS?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TesteResolucaoDNS> = Creator()
  }

}
