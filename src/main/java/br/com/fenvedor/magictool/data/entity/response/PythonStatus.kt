/*
 * Serializable holder whose three nullable fields are var, so they can change after construction.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class PythonStatus(
    var idStatus: Int?,
    var log: String?,
    var status_cert: Int?
) : Serializable
