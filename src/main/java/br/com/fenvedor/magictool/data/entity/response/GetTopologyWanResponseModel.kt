/*
 * Holds the result of a WAN topology diagnostic, filled from JSON through the Gson field names,
 * and turns its validation and status strings into drawable and color resource ids for display.
 * Each validation string becomes a check or fail drawable through getImageStatus, and the two
 * side-status strings become green, yellow or red colors. The model is Parcelable: writeToParcel
 * writes every field in a fixed order, putting each ItemWan or TestesDNS list after its element
 * count, and Creator reads the fields back in exactly that order. Any field that is added, removed
 * or moved must be changed in writeToParcel and createFromParcel together, or later reads will
 * take the wrong bytes.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import br.com.fenvedor.magictool.R
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every property is declared non-null, and createFromParcel enforces this with !!, so a null
 * string or list read back from a parcel throws instead of producing a model.
 */
data class GetTopologyWanResponseModel(
    @JsonFieldName("action_type")
    val actionType: String,
    @JsonFieldName("auth_pppoe_recom")
    val authPppoeRecom: List<String>,
    @JsonFieldName("auth_pppoe_validation")
    val authPppoeValidation: String,
    @JsonFieldName("connectividade_recom")
    val connectividadeRecom: List<String>,
    @JsonFieldName("connectividade_validation")
    val connectividadeValidation: String,
    val description: String,
    @JsonFieldName("dns_recom")
    val dnsRecom: List<String>,
    @JsonFieldName("dns_validation")
    val dnsValidation: String,
    val dnsv4: List<ItemWan>,
    val dnsv6: List<ItemWan>,
    val exception: String,
    val gpon: List<ItemWan>,
    @JsonFieldName("interface_pppoe")
    val interfacePppoe: List<ItemWan>,
    val ipv4: List<ItemWan>,
    @JsonFieldName("ipv4_recom")
    val ipv4Recom: List<String>,
    @JsonFieldName("ipv4_validation")
    val ipv4Validation: String,
    val ipv6: List<ItemWan>,
    @JsonFieldName("ipv6_recom")
    val ipv6Recom: List<String>,
    @JsonFieldName("ipv6_validation")
    val ipv6Validation: String,
    @JsonFieldName("omci_recom")
    val omciRecom: List<String>,
    @JsonFieldName("omci_validation")
    val omciValidation: String,
    val result: String,
    @JsonFieldName("rota_default")
    val rotaDefault: List<ItemWan>,
    @JsonFieldName("rotas_recom")
    val rotasRecom: List<String>,
    @JsonFieldName("rotas_validation")
    val rotasValidation: String,
    @JsonFieldName("status_iface_recom")
    val statusIfaceRecom: List<String>,
    @JsonFieldName("status_iface_validation")
    val statusIfaceValidation: String,
    @JsonFieldName("status_ssh_session")
    val statusSshSession: String,
    @JsonFieldName("testes_dns")
    val testesDns: List<TestesDNS>,
    @JsonFieldName("status_omci_right")
    val statusOmciRight: String,
    @JsonFieldName("status_pppoe_left")
    val statusPPPoELeft: String
) : BaseResponse(), Parcelable {

    // Derived properties like this one are computed on each access and have no backing field, so
    // they are not parcelled; they come back from the restored validation strings. For example,
    // "PASSED" gives circle_check, while "failed" or "" gives circle_fail.
    val statusIfaceImage: Int
        get() = getImageStatus(statusIfaceValidation)

    val routeDefaultImage: Int
        get() = getImageStatus(rotasValidation)

    val DNSImage: Int
        get() = getImageStatus(dnsValidation)

    val authPPPoEImage: Int
        get() = getImageStatus(authPppoeValidation)

    // The comparison ignores case, so "Green" gives status_green and "YELLOW" gives status_yellow.
    // Any other value, including an empty string or something like "orange", falls through to
    // status_red.
    val statusPPPoELeftColor: Int
        get() = when {
            statusPPPoELeft.equals(
                "green", ignoreCase = true
            ) -> R.color.status_green
            statusPPPoELeft.equals("yellow", ignoreCase = true) -> R.color.status_yellow
            else -> {
                R.color.status_red
            }
        }

    // Uses the same mapping as statusPPPoELeftColor, applied to the OMCI side. Red is the default
    // for every unrecognised value.
    val statusOMCIRightColor: Int
        get() = when {
            statusOmciRight.equals(
                "green", ignoreCase = true
            ) -> R.color.status_green
            statusOmciRight.equals("yellow", ignoreCase = true) -> R.color.status_yellow

            else -> {
                R.color.status_red
            }
        }

    val connectivityImage: Int
        get() = getImageStatus(connectividadeValidation)

    val configIPv4Image: Int
        get() = getImageStatus(ipv4Validation)

    val configIPv6Image: Int
        get() = getImageStatus(ipv6Validation)

    val OMCIImage: Int
        get() = getImageStatus(omciValidation)

    // Only "passed" (case-insensitive) counts as a successful check
    private fun getImageStatus(attribute: String): Int {
        // The whole string must match, so " passed" with a leading space or "pass" still gets the
        // fail drawable.
        return if (attribute.equals("passed", ignoreCase = true))
            R.drawable.circle_check
        else
            R.drawable.circle_fail
    }

    // Zero tells the Android framework the parcel carries no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the contract that createFromParcel reads against, field for field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionType)
        out.writeStringList(authPppoeRecom)
        out.writeString(authPppoeValidation)
        out.writeStringList(connectividadeRecom)
        out.writeString(connectividadeValidation)
        out.writeString(description)
        out.writeStringList(dnsRecom)
        out.writeString(dnsValidation)
        // The count goes before the elements so the reader knows how many ItemWan records follow.
        // An empty list writes 0 and no elements at all.
        out.writeInt(dnsv4.size)
        dnsv4.forEach { it.writeToParcel(out, flags) }
        out.writeInt(dnsv6.size)
        dnsv6.forEach { it.writeToParcel(out, flags) }
        out.writeString(exception)
        out.writeInt(gpon.size)
        gpon.forEach { it.writeToParcel(out, flags) }
        out.writeInt(interfacePppoe.size)
        interfacePppoe.forEach { it.writeToParcel(out, flags) }
        out.writeInt(ipv4.size)
        ipv4.forEach { it.writeToParcel(out, flags) }
        out.writeStringList(ipv4Recom)
        out.writeString(ipv4Validation)
        out.writeInt(ipv6.size)
        ipv6.forEach { it.writeToParcel(out, flags) }
        out.writeStringList(ipv6Recom)
        out.writeString(ipv6Validation)
        out.writeStringList(omciRecom)
        out.writeString(omciValidation)
        out.writeString(result)
        out.writeInt(rotaDefault.size)
        rotaDefault.forEach { it.writeToParcel(out, flags) }
        out.writeStringList(rotasRecom)
        out.writeString(rotasValidation)

        // The interface-status pair is written after the routes pair, and the reader expects it in
        // that same position.
        out.writeStringList(statusIfaceRecom)
        out.writeString(statusIfaceValidation)

        out.writeString(statusSshSession)
        // TestesDNS entries use the same count-then-elements layout as the ItemWan lists.
        out.writeInt(testesDns.size)
        testesDns.forEach { it.writeToParcel(out, flags) }
        // These two status strings are written last and must stay last in the reader too.
        out.writeString(statusOmciRight)
        out.writeString(statusPPPoELeft)
    }

    // Rebuilds a model from a parcel produced by writeToParcel.
    class Creator : Parcelable.Creator<GetTopologyWanResponseModel> {

        /**
         * Inside with(parcel), the read calls act on the parcel. Kotlin evaluates named arguments
         * in the order they are written at the call site, so the argument order below is the read
         * order and must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {

            GetTopologyWanResponseModel(
                actionType = readString()!!,
                authPppoeRecom = createStringArrayList()!!,
                authPppoeValidation = readString()!!,
                connectividadeRecom = createStringArrayList()!!,
                connectividadeValidation = readString()!!,
                description = readString()!!,
                dnsRecom = createStringArrayList()!!,
                dnsValidation = readString()!!,
                dnsv4 = mutableListOf<ItemWan>().apply {
                    // Reads the count written before the list, then consumes that many ItemWan
                    // records. A count of 3 makes three createFromParcel calls, and a count of 0
                    // or less reads none.
                    val size = readInt()
                    repeat(size) {
                        add(ItemWan.CREATOR.createFromParcel(parcel))
                    }
                },
                dnsv6 = mutableListOf<ItemWan>().apply {
                    val size = readInt()
                    repeat(size) {
                        add(ItemWan.CREATOR.createFromParcel(parcel))
                    }
                },
                exception = readString()!!,
                gpon = mutableListOf<ItemWan>().apply {
                    val size = readInt()
                    repeat(size) {
                        add(ItemWan.CREATOR.createFromParcel(parcel))
                    }
                },
                interfacePppoe = mutableListOf<ItemWan>().apply {
                    val size = readInt()
                    repeat(size) {
                        add(ItemWan.CREATOR.createFromParcel(parcel))
                    }
                },
                ipv4 = mutableListOf<ItemWan>().apply {
                    val size = readInt()
                    repeat(size) {
                        add(ItemWan.CREATOR.createFromParcel(parcel))
                    }
                },
                ipv4Recom = createStringArrayList()!!,
                ipv4Validation = readString()!!,
                ipv6 = mutableListOf<ItemWan>().apply {
                    val size = readInt()
                    repeat(size) {
                        add(ItemWan.CREATOR.createFromParcel(parcel))
                    }
                },
                ipv6Recom = createStringArrayList()!!,
                ipv6Validation = readString()!!,
                omciRecom = createStringArrayList()!!,
                omciValidation = readString()!!,
                result = readString()!!,
                rotaDefault = mutableListOf<ItemWan>().apply {
                    val size = readInt()
                    repeat(size) {
                        add(ItemWan.CREATOR.createFromParcel(parcel))
                    }
                },
                rotasRecom = createStringArrayList()!!,
                rotasValidation = readString()!!,
                statusIfaceRecom = createStringArrayList()!!,
                statusIfaceValidation = readString()!!,
                statusSshSession = readString()!!,
                testesDns = mutableListOf<TestesDNS>().apply {
                    // Each TestesDNS is read through its own CREATOR, which must consume exactly
                    // what its writeToParcel wrote so the next fields line up.
                    val size = readInt()
                    repeat(size) {
                        add(TestesDNS.CREATOR.createFromParcel(parcel))
                    }
                },
                statusOmciRight = readString()!!,
                statusPPPoELeft = readString()!!
            )
        }

        /**
         * The array starts with all elements null, as Parcelable.Creator expects of newArray.
         */
        override fun newArray(size: Int) = arrayOfNulls<GetTopologyWanResponseModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTopologyWanResponseModel> = Creator()
    }
}
