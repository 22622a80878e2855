/*
 * Response record holding a nullable rede string and four optional StartSystemScriptStep values,
 * all defaulting to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Script(
    val rede: String? = null,
    val script_start: StartSystemScriptStep? = null,
    val script_by_fmw: StartSystemScriptStep? = null,
    val script_to_cert: StartSystemScriptStep? = null,
    val script_login: StartSystemScriptStep? = null,
)
