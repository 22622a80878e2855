/*
 * Wraps a single order record; the record itself may be null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class OrderByUserResponseModel(val data: OrderByUserResponseDataModel?)
