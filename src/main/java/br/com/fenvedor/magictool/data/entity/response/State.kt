/*
 * Wraps one optional status string, which stays null when absent.
 */
package br.com.fenvedor.magictool.data.entity.response

data class State(
    val status_lanbevan: String? = null
)
