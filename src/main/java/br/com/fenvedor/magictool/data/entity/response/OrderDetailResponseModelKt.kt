/*
 * Expands abbreviated interface names into their full prefix form.
 */
@file:JvmName("OrderDetailResponseModelKt")

package br.com.fenvedor.magictool.data.entity.response

fun String.clientFull(): String {
    var interfaceName = this
    if (interfaceName.startsWith("gi"))
        // Replaces every "gi " occurrence, so "gi 0/1" becomes "gigabit-ethernet-0/1", while
        // "gi0/1" stays unchanged.
        interfaceName = interfaceName.replace("gi ", "gigabit-ethernet-")
    else if (interfaceName.startsWith("ten"))
        interfaceName = interfaceName.replace("ten ", "ten-gigabit-ethernet-")
    return interfaceName
}
