/*
 * Logout reply that counts as successful when the inherited message equals OK in any letter case.
 * Parcelling writes only a placeholder int and rebuilds via the empty constructor.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

class LogoutResponseModel(): BaseResponse(), Parcelable {

    fun isOk() = this.message.equals("OK", ignoreCase = true)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<LogoutResponseModel> {
        override fun createFromParcel(parcel: Parcel): LogoutResponseModel {
            // Consumes the placeholder so the parcel position matches writeToParcel.
            parcel.readInt()
            return LogoutResponseModel()
        }

        override fun newArray(size: Int): Array<LogoutResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up for Parcelable types.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LogoutResponseModel> = Creator()
    }

}
