package br.com.fenvedor.magictool.data.entity.response

/**
 * Not Serializable, unlike ParamsB2CThreshold, so it cannot be put in a Serializable payload.
 */
data class ParamsB2CRed(
    val lte: Int,
    val msg: String
)
