/*
 * Groups nullable string lists under the wan, lan and loopaback keys.
 */
package br.com.fenvedor.magictool.data.entity.response

data class InterfacesScripts(
    val wan: List<String>?,
    val lan: List<String>?,
    val loopaback: List<String>?,
)
