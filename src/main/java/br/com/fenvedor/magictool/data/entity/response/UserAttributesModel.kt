/*
 * Holds user attributes as nullable string lists; sistema is private and defaults to a one-entry
 * list, Mobile.
 */
package br.com.fenvedor.magictool.data.entity.response

data class UserAttributesModel(
    val locale: List<String>?,
    val perfil: List<String>?,
    val regional: List<String>?,
    val uf: List<String>?,
    val cidade: List<String>?,
    val phoneNumber: List<String>?,
    val empresa: List<String>?,
    val segmento: List<String>?,
    private val sistema: List<String>? = listOf("Mobile")
)
