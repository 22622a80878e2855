/*
 * Holds the answer to an association check: a required match flag, plus optional product, access
 * inventory and list of unmatched items.
 */
package br.com.fenvedor.magictool.data.entity.response

data class AssociateHguResponseData(
    val Product: String?,
    val accessInventory: AccessInventory?,
    val match: Boolean,
    val unmatch_items: List<String>?
)
