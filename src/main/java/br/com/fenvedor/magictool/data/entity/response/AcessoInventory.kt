/*
 * Holds an optional list of strings and an optional single value.
 */
package br.com.fenvedor.magictool.data.entity.response

data class AcessoInventory(
    val api_result: List<String>?,
    val value: String?
)
