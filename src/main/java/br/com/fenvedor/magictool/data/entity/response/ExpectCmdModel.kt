/*
 * Plain data holder in which every field except the Boolean endsWith is nullable, so callers must
 * handle absent values.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ExpectCmdModel(
    val state: String?,
    val description: String?,
    val expect: List<String>?,
    val level_login: Int?,
    val cmd_to_change_directory: String?,
    val cmd_to_execute: List<String>?,
    val endsWith: Boolean
)
