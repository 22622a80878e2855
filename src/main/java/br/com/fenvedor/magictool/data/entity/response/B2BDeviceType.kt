/*
 * Wraps a non-null list of vendors and is Serializable, so each vendor must be serializable too.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class B2BDeviceType(
    val vendor: List<B2BVendor>
) : Serializable
