/*
 * Certification kinds, each paired with the lowercase string name it carries.
 */
package br.com.fenvedor.magictool.data.model

enum class TypeCertification(val typeName: String) {
    WIFI(typeName = "wifi"),
    BROADBAND(typeName = "banda_larga")
}
