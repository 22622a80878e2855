package br.com.fenvedor.magictool.data.model

/**
 * The defaults allow building from a name alone, with the switch off and data empty.
 */
data class DeviceTypeDataModel(
    val productCode: String,
    val isServer: Boolean = false,
    val hint: String = ""
) {
    /** The model's name, whether it is a switch, and the code of its scripts, as the screens read them. */
    val name: String get() = productCode
    val swt: Boolean get() = isServer
    val data: String get() = hint
}
