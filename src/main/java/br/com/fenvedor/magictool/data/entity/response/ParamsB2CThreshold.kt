/*
 * Serializable thresholds whose heat map and test count may be null.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class ParamsB2CThreshold(
    val heat_map: ParamsB2CHeatMap?,
    val num_test: Int?
): Serializable
