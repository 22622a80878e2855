/*
 * Converts a nullable FenixCharacteristic list into FenixServiceCharacteristic entries in the same
 * order.
 */
package br.com.fenvedor.magictool.data.entity.response

fun List<FenixCharacteristic>?.toFenixService(): List<FenixServiceCharacteristic> {
    // A null receiver gives an empty list, not null; each item copies name and value and leaves
    // valueType null.
    return mutableListOf<FenixServiceCharacteristic>().also { mutableList ->
        this?.forEach { fenixCharacteristic ->
            mutableList.add(
                FenixServiceCharacteristic(
                    fenixCharacteristic.name,
                    fenixCharacteristic.value,
                    null
                )
            )
        }
    }
}
