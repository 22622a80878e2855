/*
 * Wraps a single untyped List<Any>, so callers must check each element's type.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Rotinas(
    val rotina: List<Any>
)
