/*
 * Holds one order's detail result as Gson builds it from JSON, with nested info tests, result
 * items, product type, technology and event. Every field is nullable and defaults to null, so a
 * missing key just leaves that field null.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable
import com.google.gson.annotations.JsonAdapter

/**
 * completeLogs and idVantive are read through their own Gson adapters instead of the default ones.
 * Results is the only var, so its list can be swapped after parsing.
 */
data class OrderDetailResult(

    @JsonAdapter(FenixServiceCharacteristicAdapter::class)
    val completeLogs: String? = null,

    val endDate: String? = null,
    val idAccess: String? = null,
    val idExecution: Int? = null,
    val idResult: String? = null,
    val idStatusResult: Int? = null,

    @JsonAdapter(StringToInt::class)
    val idVantive: Int? = null,
    val idVivocorp: String? = null,
    val infoTest: List<OrderDetailInfoTest>? = null,
    val messageResult: String? = null,
    val productType: OrderDetailProductType? = null,
    var results: List<OrderDetailResultsItem>? = null,
    val startDate: String? = null,
    val technology: OrderDetailTechnology? = null,
    val created_at : String?  =null,
    val eventId    : String?  =null,
    val eventTime  : String?  =null,
    val eventType  : String?  =null,
    val event      : Event?   =null,
    val headerDescription : String? = null,
) : Serializable
