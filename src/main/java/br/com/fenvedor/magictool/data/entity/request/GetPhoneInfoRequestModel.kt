/*
 * Holds the non-null strings that describe a phone and its HGU: firmware, credentials, addresses,
 * model, speed, region and serial.
 */
package br.com.fenvedor.magictool.data.entity.request

data class GetPhoneInfoRequestModel(
        val firmware: String,
        val pwdHgu: String,
        val ipHgu: String,
        val model: String,
        val speed: String,
        val region: String,
        val macAddress: String,
        val ipAddress: String,
        val macAddressHgu: String,
        val serialNumber: String
)
