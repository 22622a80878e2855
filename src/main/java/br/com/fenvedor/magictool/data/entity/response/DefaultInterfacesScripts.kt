/*
 * Holds three optional script strings, and any of them may be null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class DefaultInterfacesScripts(
    val wan: String?,
    val lan: String?,
    val loopaback: String?
)
