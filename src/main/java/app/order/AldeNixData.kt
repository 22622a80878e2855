package app.order

import app.auth.AppConfig
import br.com.fenvedor.magictool.data.entity.request.TrackingType

/** The router access and network settings of the order being configured (ServiceState2.ipConfig). */
data class AldeNixData @JvmOverloads constructor(
    val ip: String? = null,
    val pwd: String? = null,
    val ipv4Addr: String? = null,
    val netmask: String? = null,
    val gateway: String? = null,
    val slid: String? = null,
    val idOrdem: String? = null,
    val isVivo2: Boolean = false,
    val type: TrackingType? = null,
    val product: AppConfig? = null,
    val dns1: String? = null,
    val dns2: String? = null,
    val dualstackOption: String? = null,
    val disableVlan: String? = null,
    val ipAddrBegin: String? = null,
    val ipAddrEnd: String? = null,
    val serverAccess: String? = null,
    val serverPort: String? = null,
    val snmpCommunityGet: String? = null,
    val snmpCommunitySet: String? = null,
    val snmpCommunityTrap: String? = null,
    val vlanPriority: String? = null
)
