/*
 * Keeps eight nullable strings with upper-case names and no defaults, so each one must be passed
 * on construction, even as null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Specifications(
        val XA_ACCESS_DESIGNATOR: String?,
        val XA_ACCESS_NETWORK: String?,
        val XA_ACCESS_POINT_TV: String?,
        val XA_CUSTOMER_SEGMENT: String?,
        val XA_PRODUCT_TREE: String?,
        val XA_SERVICE_INSTANCE: String?,
        val XA_ORDER_SUBTYPE: String?,
        val XA_ACCESS_TECHNOLOGY: String?
)
