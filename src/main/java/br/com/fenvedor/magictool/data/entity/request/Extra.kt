/*
 * Groups a nullable list of CertLog entries with four optional strings that default to null.
 */
package br.com.fenvedor.magictool.data.entity.request

import br.com.fenvedor.magictool.data.model.CertLog

data class Extra(
    val logs: List<CertLog>?,
    val id_vantive : String? = null,
    val model: String? = null,
    val vendor: String? = null,
    val designador: String? = null)
