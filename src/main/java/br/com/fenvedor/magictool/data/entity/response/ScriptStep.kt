/*
 * Groups a named, labelled step with its ordered list of script commands.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ScriptStep(
    val name: String? = null,
    val label: String? = null,
    val script: List<ScriptCmd>? = null
)
