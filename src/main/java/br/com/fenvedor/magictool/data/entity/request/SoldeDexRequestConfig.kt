/*
 * Pairs a nullable service configuration with a nullable list of KeyValuesModel fields.
 */
package br.com.fenvedor.magictool.data.entity.request

data class SoldeDexRequestConfig(
    val service : ServiceConfigModel?,
    val fields : List<KeyValuesModel>?
)
