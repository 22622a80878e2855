/*
 * Holds nullable DSLAM slot, port and modem fields; implementing Serializable lets instances go
 * through Java object serialization.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class PRAPSModel(
	val dslam: String?,
	val dslamPorta2: String?,
	val dslamPorta3: String?,
	val dslamPorta4: String?,
	val dslamPortaMaster: Int?,
	val dslamSlot: Int?,
	val ipModem: String?,
	val ipModemRede: String?,
	val tipoModem: String?): Serializable
