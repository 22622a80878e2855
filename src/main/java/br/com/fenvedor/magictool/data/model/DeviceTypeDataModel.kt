package br.com.fenvedor.magictool.data.model

/**
 * The defaults allow building from a name alone, with the switch off and data empty.
 */
data class DeviceTypeDataModel(
    val name: String,
    val swt: Boolean = false,
    val data: String = ""
)
