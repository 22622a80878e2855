/*
 * A serializable, mutable holder for an optional name and optional GPON and PRAPS models.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class TechModel(var name: String?, var gpon: GPONModel?, var praps: PRAPSModel?): Serializable
