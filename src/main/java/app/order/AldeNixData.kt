package app.order

import app.auth.AppConfig
import br.com.fenvedor.magictool.data.entity.request.TrackingType

/**
 * HGU access and WAN/LAN settings of the order being configured, kept in ServiceState2.ipConfig
 * between the order screen, the HGU login and the HGU configuration.
 */
data class AldeNixData @JvmOverloads constructor(
    @JvmField var ip: String? = null,
    @JvmField var pwd: String? = null,
    @JvmField var ipv4Addr: String? = null,
    @JvmField var netmask: String? = null,
    @JvmField var gateway: String? = null,
    @JvmField var slid: String? = null,
    @JvmField var idOrdem: String? = null,
    @JvmField var isVivo2: Boolean = false,
    @JvmField var type: TrackingType? = null,
    @JvmField var product: AppConfig? = null,
    @JvmField var dns1: String? = null,
    @JvmField var dns2: String? = null,
    @JvmField var dualstackOption: String? = null,
    @JvmField var disableVlan: String? = null,
    @JvmField var ipAddrBegin: String? = null,
    @JvmField var ipAddrEnd: String? = null,
    @JvmField var serverAccess: String? = null,
    @JvmField var serverPort: String? = null,
    @JvmField var snmpCommunityGet: String? = null,
    @JvmField var snmpCommunitySet: String? = null,
    @JvmField var snmpCommunityTrap: String? = null,
    @JvmField var vlanPriority: String? = null,
)
