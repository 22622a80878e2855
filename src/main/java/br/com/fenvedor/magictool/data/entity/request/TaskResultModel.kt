/*
 * Holds the outcome of one task run: identifiers, a numeric status with its message, product and
 * device details, logs and per-item results.
 */
package br.com.fenvedor.magictool.data.entity.request

import androidx.annotation.Keep
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem
import br.com.fenvedor.magictool.data.entity.response.OrderDetailTechnology

@Keep
data class TaskResultModel(
    val idVantive: String?,
    val designador: String? = null,
    val os_tbs: String? = null,
    val idStatusResult: Int?,
    val messageResult: String?,
    var productType: ProductType?,
    val completeLogs: String? = null,
    var technology: OrderDetailTechnology? = null,
    var model: String? = null,
    var vendor: String? = null,
    val results: List<OrderDetailResultsItem>?
) {

    /**
     * Success means idStatusResult is exactly 1; null or any other value gives false.
     */
    fun hasSuccess(): Boolean {
        return idStatusResult == 1
    }

}
