/*
 * Describes a named step listing scripts and nested ScriptStep commands, all optional.
 */
package br.com.fenvedor.magictool.data.entity.response

data class StartSystemScriptStep(
    val name: String? = null,
    val exec_scripts: List<String>? = null,
    val cmd: List<ScriptStep>? = null
)
