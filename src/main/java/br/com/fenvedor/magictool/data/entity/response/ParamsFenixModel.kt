package br.com.fenvedor.magictool.data.entity.response

/**
 * Null lanbevan is allowed, so readers must handle its absence.
 */
data class ParamsFenixModel(
    val lanbevan: LanbevanModel?
)
