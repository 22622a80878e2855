/*
 * Holds one optional integer rating, which is null unless a value is passed.
 */
package br.com.fenvedor.magictool.data.entity.request

data class DocumentReadingRequest (val rating: Int? = null)
