/*
 * Returns the value of the first characteristic whose name matches key, passed through orDash, or
 * null.
 */
package br.com.fenvedor.magictool.data.entity.response

import text.orDash

data class FenixValue(
    val characteristic: List<FenixCharacteristic>?
) {
    fun getValue(key: String): String? {
        return characteristic?.find { it.name == key }?.value?.let { value ->
            value.orDash()
        }
    }
}
