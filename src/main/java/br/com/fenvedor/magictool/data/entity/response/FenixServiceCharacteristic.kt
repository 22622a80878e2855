/*
 * Holds a characteristic's name, value and valueType, all nullable without defaults.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.JsonAdapter

data class FenixServiceCharacteristic(
    val name: String?,
    @JsonAdapter(value = FenixServiceCharacteristicAdapter::class)
    val value: String?,
    val valueType: String?
)
