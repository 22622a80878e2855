/*
 * Holds the data for one request about an HGU: user, service order, HGU address and password,
 * contracted speed, phone identifiers, session, token, app version, location and the IPTV and VoIP
 * service states. The model implements Parcelable by hand, so it can be passed between Android
 * components. writeToParcel and createFromParcel must use the same field order, because a Parcel
 * is read by position. The helper methods turn the two service states into status icons and pull
 * the digits out of the contracted speed for display.
 */
package br.com.fenvedor.magictool.data.entity.request

import android.os.Parcel
import android.os.Parcelable
import br.com.fenvedor.magictool.R
import java.util.regex.Pattern

/**
 * These are the only two status values that get a definite icon, and the match is case-sensitive.
 */
private const val SERVICE_ENABLE = "enable"
private const val SERVICE_DISABLE = "disable"

data class GetInfoHGURequestModel(
        val userName: String?,
        val ordemServico: String?,
        val ipHgu: String?,
        val pwdHgu: String?,
        val velocContratada: String?,
        val macPhone: String?,
        val ipPhone: String?,
        val sessionId: String?,
        val tipoAtendimento: String?,
        val accessToken: String?,
        val appVersion: String?,
        val latitude: Double?,
        val longitude: Double?,
        var iptvService: String? = "",
        var voipService: String? = ""
) : Parcelable {

    /**
     * Any other value, such as an empty string from a null state, gets the unknown icon.
     */
    private fun getIconByStatus(status: String): Int = when (status) {
        SERVICE_ENABLE -> R.drawable.ic_status_complete
        SERVICE_DISABLE -> R.drawable.ic_status_failure
        else -> R.drawable.ic_status_unknown
    }

    fun getIptvIconStatus() = getIconByStatus(iptvService ?: "")

    /**
     * Removes every character that is not a digit, so "100 Mbps" becomes "100" and "1.5M" becomes
     * "15". A null speed gives "".
     */
    fun getSpeed() = Pattern.compile("[^0-9]").matcher(velocContratada ?: "").replaceAll("")

    fun getVoipIconStatus() = getIconByStatus(voipService ?: "")

    /**
     * Each write here must line up with a read in createFromParcel. Adding or reordering a field
     * on only one side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(ordemServico)
        parcel.writeString(ipHgu)
        parcel.writeString(pwdHgu)
        parcel.writeString(velocContratada)
        parcel.writeString(macPhone)
        parcel.writeString(ipPhone)
        parcel.writeString(sessionId)
        parcel.writeString(tipoAtendimento)
        parcel.writeString(accessToken)
        parcel.writeString(appVersion)
        // Writes a flag first: 0 means null, and 1 means a double follows. The reader checks this
        // flag before it reads a double.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }

        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }

        // A null written here is read back as an explicit null, not as the "" default.
        parcel.writeString(iptvService)
        parcel.writeString(voipService)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because Android looks up that name to rebuild the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<GetInfoHGURequestModel> {

        override fun createFromParcel(parcel: Parcel): GetInfoHGURequestModel {

            // Each Double is preceded by a presence flag (0 = null)
            return GetInfoHGURequestModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetInfoHGURequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
