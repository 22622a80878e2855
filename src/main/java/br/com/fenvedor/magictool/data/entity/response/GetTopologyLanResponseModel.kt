/*
 * Holds the result of a LAN topology check, filled by Gson from the JSON keys named in
 * SerializedName, and turns its status strings into drawable and color resource ids for display.
 * Every validation string goes through one shared helper that picks a check, fail or waiting icon,
 * while statusLan picks a green, yellow or red color. The object also travels between Android
 * components as a Parcelable. writeToParcel writes the five nested lists, each as a count followed
 * by its elements, and then the strings and string lists in a fixed order. Creator reads them back
 * in exactly that order, so a new field must go at the same position in both.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import app.adapter2.ValidationItem
import br.com.fenvedor.magictool.R
import com.google.gson.annotations.SerializedName

data class GetTopologyLanResponseModel(
    val DHCP: List<DHCP>,
    val DNS: List<DNS>,
    @SerializedName("Dispositivos_Conectados")
    val dispositivosConectados: List<DispositivosConectados>,
    @SerializedName("Interface_Ethernet")
    val interfaceEthernet: List<InterfaceEthernet>,
    @SerializedName("Teste_Resolucao_DNS")
    val testeResolucaoDNS: List<TesteResolucaoDNS>,
    val action_type: String,
    val description: String,
    @SerializedName("dhcp_recom")
    val dhcpRecom: List<String>,
    @SerializedName("dhcp_validation")
    val dhcpValidation: String,
    @SerializedName("dns_config_recom")
    val dnsConfigRecom: List<String>,
    @SerializedName("dns_config_validation")
    val dnsConfigValidation: String,
    @SerializedName("dns_test_recom")
    val dnsTestRecom: List<String>,
    @SerializedName("dns_test_validation")
    val dnsTestValidation: String,
    @SerializedName("eth0_recom")
    val eth0Recom: List<String>,
    @SerializedName("eth0_validation")
    val eth0Validation: String,
    @SerializedName("eth1_recom")
    val eth1Recom: List<String>,
    @SerializedName("eth1_validation")
    val eth1Validation: String,
    @SerializedName("eth2_recom")
    val eth2Recom: List<String>,
    @SerializedName("eth2_validation")
    val eth2Validation: String,
    @SerializedName("eth3_recom")
    val eth3Recom: List<String>,
    @SerializedName("eth3_validation")
    val eth3Validation: String,
    val exception: String,
    val message: String,
    val result: String,
    @SerializedName("status_lan")
    val statusLan: String,
    val status_ssh_session: String
) : ValidationItem(), Parcelable {

    // Matching ignores case, so "PASSED" gives circle_check and "Failed" gives circle_fail. Every
    // other value falls through to circle_waiting.
    private fun getImageStatus(attribute: String): Int {
        return when (attribute.equals(other = "passed", ignoreCase = true)) {
            true -> R.drawable.circle_check
            false -> when (attribute.equals(other = "failed", ignoreCase = true)) {
                true -> R.drawable.circle_fail
                false -> R.drawable.circle_waiting
            }
        }
    }

    // The DHCP, DNS config and DNS test icons each read their own validation field through the
    // same helper.
    fun getDHCPImage(): Int {
        return getImageStatus(dhcpValidation)
    }

    fun getDnsConfigImage(): Int {
        return getImageStatus(dnsConfigValidation)
    }

    fun getDnsTestImage(): Int {
        return getImageStatus(dnsTestValidation)
    }

    // Interfaces are numbered from 1 on screen, from 0 in the response
    fun getEth1Image(): Int {
        return getImageStatus(eth0Validation)
    }

    fun getEth2Image(): Int {
        return getImageStatus(eth1Validation)
    }

    fun getEth3Image(): Int {
        return getImageStatus(eth2Validation)
    }

    // The last on-screen slot, Eth4, reads eth3Validation, which is the highest interface field
    // the response carries.
    fun getEth4Image(): Int {
        return getImageStatus(eth3Validation)
    }

    // Matching ignores case, so "Green" gives status_green and "YELLOW" gives status_yellow. Any
    // other value, including an unexpected word, shows status_red rather than a neutral color.
    fun getStatusLanColor(): Int {
        return when (statusLan.equals("green", true)) {
            true -> R.color.status_green
            false -> when (statusLan.equals("yellow", true)) {
                true -> R.color.status_yellow
                false -> R.color.status_red
            }
        }
    }

    // Reads fields in the same order writeToParcel writes them. A single mismatch shifts every
    // later read onto the wrong bytes.
    class Creator : Parcelable.Creator<GetTopologyLanResponseModel> {

        override fun createFromParcel(parcel: Parcel): GetTopologyLanResponseModel {
            // Each list is stored as its size followed by its elements
            val dhcpSize = parcel.readInt()
            // The count read just before presizes the list, and repeat then calls the element
            // creator that many times, each call consuming one element. For example, a count of 2
            // reads two DHCP entries before the DNS count is read.
            val dhcp = ArrayList<DHCP>(dhcpSize)
            repeat(dhcpSize) { dhcp.add(DHCP.CREATOR.createFromParcel(parcel)) }
            val dnsSize = parcel.readInt()
            val dns = ArrayList<DNS>(dnsSize)
            repeat(dnsSize) { dns.add(DNS.CREATOR.createFromParcel(parcel)) }
            val dispositivosSize = parcel.readInt()
            val dispositivos = ArrayList<DispositivosConectados>(dispositivosSize)
            // Unlike the other lists, these elements come from parcelableCreator of
            // kotlinx.parcelize instead of a CREATOR field. The bytes read here must still match
            // what their writeToParcel produced.
            repeat(dispositivosSize) { dispositivos.add(kotlinx.parcelize.parcelableCreator<DispositivosConectados>().createFromParcel(parcel)) }
            val interfacesSize = parcel.readInt()
            val interfaces = ArrayList<InterfaceEthernet>(interfacesSize)
            repeat(interfacesSize) { interfaces.add(InterfaceEthernet.CREATOR.createFromParcel(parcel)) }
            val testesSize = parcel.readInt()
            val testes = ArrayList<TesteResolucaoDNS>(testesSize)
            repeat(testesSize) { testes.add(TesteResolucaoDNS.CREATOR.createFromParcel(parcel)) }
            return GetTopologyLanResponseModel(
                /*DHCP = */dhcp,
                /*DNS = */dns,
                /*dispositivosConectados = */dispositivos,
                /*interfaceEthernet = */interfaces,
                /*testeResolucaoDNS = */testes,
                /*action_type = */parcel.readString()!!,
                /*description = */parcel.readString()!!,
                /*dhcpRecom = */parcel.createStringArrayList()!!,
                /*dhcpValidation = */parcel.readString()!!,
                /*dnsConfigRecom = */parcel.createStringArrayList()!!,
                /*dnsConfigValidation = */parcel.readString()!!,
                /*dnsTestRecom = */parcel.createStringArrayList()!!,
                /*dnsTestValidation = */parcel.readString()!!,
                /*eth0Recom = */parcel.createStringArrayList()!!,
                /*eth0Validation = */parcel.readString()!!,
                /*eth1Recom = */parcel.createStringArrayList()!!,
                /*eth1Validation = */parcel.readString()!!,
                /*eth2Recom = */parcel.createStringArrayList()!!,
                /*eth2Validation = */parcel.readString()!!,
                /*eth3Recom = */parcel.createStringArrayList()!!,
                /*eth3Validation = */parcel.readString()!!,
                /*exception = */parcel.readString()!!,
                /*message = */parcel.readString()!!,
                /*result = */parcel.readString()!!,
                /*statusLan = */parcel.readString()!!,
                /*status_ssh_session = */parcel.readString()!!
            )
        }

        /**
         * Returns a fresh array of the requested size with every slot null, as the
         * Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<GetTopologyLanResponseModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * machinery looks for the creator by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetTopologyLanResponseModel> = Creator()
    }

    // Returning 0 reports that the contents hold no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each nested list is written as its size followed by each element's own writeToParcel, with
    // flags passed through unchanged.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(DHCP.size)
        DHCP.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(DNS.size)
        DNS.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(dispositivosConectados.size)
        dispositivosConectados.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(interfaceEthernet.size)
        interfaceEthernet.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(testeResolucaoDNS.size)
        testeResolucaoDNS.forEach { it.writeToParcel(dest, flags) }
        // From here on, the strings and string lists follow constructor order, which
        // createFromParcel mirrors one read per write.
        dest.writeString(action_type)
        dest.writeString(description)
        dest.writeStringList(dhcpRecom)
        dest.writeString(dhcpValidation)
        dest.writeStringList(dnsConfigRecom)
        dest.writeString(dnsConfigValidation)
        dest.writeStringList(dnsTestRecom)
        dest.writeString(dnsTestValidation)
        dest.writeStringList(eth0Recom)
        dest.writeString(eth0Validation)
        dest.writeStringList(eth1Recom)
        dest.writeString(eth1Validation)
        dest.writeStringList(eth2Recom)
        dest.writeString(eth2Validation)
        dest.writeStringList(eth3Recom)
        dest.writeString(eth3Validation)
        dest.writeString(exception)
        dest.writeString(message)
        dest.writeString(result)
        dest.writeString(statusLan)
        dest.writeString(status_ssh_session)
    }
}
