package app.order

import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseModel
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseModel

/** The B2B order in work: its facilities (specification sections), router settings and queued tracking. */
object ServiceState2 {
    @JvmField var orderByUser: OrderByUserResponseModel? = null
    @JvmField var facilities: FacilitiesResponseModel? = null
    @JvmField var ipConfig: AldeNixData? = null
    @JvmField val trackingRequests: MutableList<TrackingRequestModel> = mutableListOf()
    @JvmField var upgradeEnabled: Boolean = false

    /** The specification section of the given name (GERAL, ACESSO, IPS...), if the order has it. */
    @JvmStatic
    fun findSpecification(name: String): JSONSpecification? =
        facilities?.serviceCharacteristic?.firstOrNull { it.name == name }?.value

    @JvmStatic
    fun specification(name: String): JSONSpecification? = findSpecification(name)

    @JvmStatic
    fun findSpecificationOrEmptyPlaceholder(name: String): JSONSpecification =
        findSpecification(name) ?: JSONSpecification()

    /** An upgrade order names itself so in the GERAL section. */
    @JvmStatic
    fun isUpgradeOrder(): Boolean = findSpecification("GERAL")?.XA_ORDER_SUBTYPE.equals("UPGRADE", true)

    @JvmStatic
    fun hasTmpDesignator(): Boolean = !findSpecification("GERAL")?.DESIGNADOR_ACESSO_TMP.isNullOrBlank()

    /** The switch (SWA) section: the upgrade one when the order moves to a new access designator. */
    @JvmStatic
    fun swaSpecification(): JSONSpecification? =
        findSpecification(if (isUpgradeOrder() && hasTmpDesignator()) "ERB.ACESSO.UPGRADE" else "ERB.ACESSO")

    @JvmStatic
    fun addTrackingRequest(request: TrackingRequestModel) {
        trackingRequests.add(request)
    }

    @JvmStatic
    fun clearState() {
        orderByUser = null
        facilities = null
        ipConfig = null
        trackingRequests.clear()
        upgradeEnabled = false
    }
}
