/*
 * Pairs a nullable group name with a function list that, unlike it, is never null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Metadata(
    val certification_group: String?,
    val functions: List<String>
)
