/*
 * Describes one device's scripting setup: identity fields, static variables, scripts and
 * expect-command entries. Every field defaults to null, so any of them may be left out.
 */
package br.com.fenvedor.magictool.data.entity.response

data class TerminalScriptsModel(
        val model: String? = null,
        val vendor: String? = null,
        val firmware_preferred: String? = null,
        val product: String? = null,
        val static_variables: List<StaticVariables>? = null,
        val scripts:  List<Script>? = null,
        val cmd_expect: List<ExpectCmdModel>? = null,
        val version: String? = null,
        val type: String? = null

)
