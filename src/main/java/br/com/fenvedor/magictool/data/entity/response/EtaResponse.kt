package br.com.fenvedor.magictool.data.entity.response

/** The resources allocated to an order (cabinet, cable, fibre, splitter), as the backend sends them. */
data class EtaResponse(
    val activity_id: String? = null,
    val crm_origem: String? = null,
    val mt_designador_acesso: String? = null,
    val xa_access_network: String? = null,
    val appliedResourceCapacity: List<AppliedResourceCapacityDTO>? = null,
    val tmf639_ext_cabinet_ard: String? = null,
    val tmf639_ext_cable_cable_id: String? = null,
    val tmf639_ext_cable_fiber_in: String? = null,
    val tmf639_ext_physical_category: String? = null,
    val tmf639_ext_physical_name: String? = null,
    val tmf639_ext_sp_name: String? = null,
    val tmf639_ext_ss_fiber_cable: String? = null,
    val tmf639_ext_ss_name: String? = null,
    val tmf639_ext_ss_place_nr: String? = null,
    val tmf639_ext_ss_place_street: String? = null
)
