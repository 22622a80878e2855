/*
 * Every field defaults to null, so ResourceDTO() can be built with no arguments.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ResourceDTO(
    val state: String? = null,
    val type: String? = null,
    val place: List<PlaceDTO>? = null,
    val characteristic: List<CharacteristicDTO>? = null,
)
