/*
 * Holds one certification record and derives a color resource, an approval flag and a clipboard
 * summary from it. The status text is matched by prefix, ignoring case. A status starting with the
 * approved or executed prefix maps to green. Every other status, including the failure and
 * reproved texts, maps to red.
 */
package br.com.fenvedor.magictool.data.model

import br.com.fenvedor.magictool.R

private const val APPROVED = "Aprovad"

private const val REPROVED = "Reprovad"

private const val FAILURE = "Falha"

private const val EXECUTED = "Executad"

data class CertificationModel(
    val id: Int,
    val number: String,
    val protocol: String,
    val activityType: String,
    val type: String,
    val speed: String,
    val date: String,
    val isB2C: Boolean,
    val statusCert: String
) {

    val statusColor: Int
        get() {
            return if (statusCert.startsWith(APPROVED, true)) {
                R.color.status_green
            } else if (statusCert.startsWith(EXECUTED, true)) {
                R.color.status_green
            } else R.color.status_red
        }

    /**
     * True exactly when statusColor is green, so an executed status also counts as approved.
     */
    val isApproved
        get() = statusColor == R.color.status_green

    fun isWifiCertification() = type.equals(TypeCertification.WIFI.typeName, true)

    val textToClipboard: String
        get() {
            val typeValue = if (isWifiCertification()) {
                "Certifica\u00e7\u00e3o WiFi"
            } else "Certifica\u00e7\u00e3o de Servi\u00e7os"
            // Only the activity type label depends on isWifiCertification; every other field is
            // inserted unchanged, one per line.
            return "Tipo de atividade: $typeValue" +
                "\nOrdem ETA: $number" +
                "\nProtocolo: $protocol" +
                "\nAtividade ETA: $activityType" +
                "\nVelocidade: $speed" +
                "\nStatus: $statusCert"
        }


}
