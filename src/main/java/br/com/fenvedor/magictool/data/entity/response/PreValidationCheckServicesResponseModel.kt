/*
 * Pre-validation response with service checks, alert texts and an overall boolean, plus two status
 * constants.
 */
package br.com.fenvedor.magictool.data.entity.response

data class PreValidationCheckServicesResponseModel(
    val checks: List<CheckServices>,
    val alert: List<String>,
    val result: Boolean
)

const val STATUS_PASSED = "passed"
const val STATUS_FAILED = "failed"
