/*
 * Serializable top-level parameters; b2b, b2c, version, release_notes and keycloack may all be
 * null.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class ParamsUnifiedModel(
    val b2b: ParamsB2BModel?,
    val b2c: ParamsB2CModel?,
    val version: String?,
    val release_notes: List<String>?,
    val keycloack: KeycloackAttributes?
): Serializable
