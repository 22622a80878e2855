/*
 * Carries one order record of a by-user order response: identity, customer, schedule, address, map
 * coordinates, route position and nested Specifications. Every property is nullable, so a field
 * absent from the payload yields null rather than failing construction, and callers must
 * null-check before use. As a data class it gets value equality, hashCode, copy and componentN
 * over all twenty-five properties.
 */
package br.com.fenvedor.magictool.data.entity.response

/**
 * date, startTime and endTime stay raw strings and latitude and longitude are separate Doubles, so
 * parsing and pairing them is left to consumers.
 */
data class OrderByUserResponseDataModel(val activityId: Long?,
                                        val activityType: String?,
                                        val apptNumber: String?,
                                        val city: String?,
                                        val customerName: String?,
                                        val customerNumber: String?,
                                        val customerOrderId: String?,
                                        val customerOrderType: String?,
                                        val date: String?,
                                        val endTime: String?,
                                        val latitude: Double?,
                                        val longitude: Double?,
                                        val positionInRoute: Int?,
                                        val postalCode: String?,
                                        val recordType: String?,
                                        val resourceId: String?,
                                        val resourceInternalId: Int?,
                                        val specifications: Specifications?,
                                        val startTime: String?,
                                        val stateProvince: String?,
                                        val status: String?,
                                        val streetAddress: String?,
                                        val timeZone: String?,
                                        val workOrderId: String?,
                                        val workZone: String?)
