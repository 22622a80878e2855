/*
 * Wraps one optional capacity value; since it defaults to null, the class can be built with no
 * arguments.
 */
package br.com.fenvedor.magictool.data.entity.response

data class AvailabilityCheckResponse(
    val appliedResourceCapacity: AppliedResourceCapacityDTO? = null
)
