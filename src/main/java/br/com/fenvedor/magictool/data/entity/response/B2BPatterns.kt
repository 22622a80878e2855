package br.com.fenvedor.magictool.data.entity.response

/**
 * hostname defaults to null, so B2BPatterns() is valid; this class is not Serializable.
 */
data class B2BPatterns(
    val hostname:Int? = null
)
