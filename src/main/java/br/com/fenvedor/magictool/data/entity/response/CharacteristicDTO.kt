/*
 * Name-value pair of nullable strings that both default to null, so CharacteristicDTO() is valid.
 */
package br.com.fenvedor.magictool.data.entity.response

data class CharacteristicDTO(
    val name: String? = null,
    val value: String? = null
)
