package br.com.fenvedor.magictool.data.entity.response

import ze.b_2
import java.io.Serializable

/**
 * Every field defaults to null, so a model can be built from partial data.
 */
data class ModelsModel(
    val name: String? = null,
    @field:b_2(value = "product_name")
    val productName: List<String>? = null,
    val sap: String? = null,
    val ssh: String? = null,
    val telnet: String? = null,
    @field:b_2(value = "max_speed")
    val speed: String? = null,
    val cmd_pre: List<String>? = null
) : Serializable
