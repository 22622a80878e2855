/*
 * Describes one scripted command: its progress and error messages, expected start and final
 * prompts, option flag, login types, and the script as nested string lists.
 */
package br.com.fenvedor.magictool.data.entity.response

/**
 * Every property defaults to null, so any field may be left out; only login_type can be
 * reassigned.
 */
data class ScriptCmd(
    val name: String? = null,

    val loading_msg: String? = null,
    val success_msg: String? = null,
    val index_error: String? = null,

    val start_expect: String? = null,
    val final_expect: String? = null,

    val option_flag: Options? = null,

    var login_type: List<LoginType>? = null,

    val script: List<List<String>>? = null,
    val function: String? = null,
    val inputs : List<String>? = null,
    val login: String? = null
)
