package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

/**
 * hostname defaults to null, so B2BPatterns() is valid.
 */
data class B2BPatterns(
    val hostname:Int? = null
) : Serializable
