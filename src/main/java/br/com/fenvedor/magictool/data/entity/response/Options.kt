/*
 * Response with an optional message and nullable list of type options, both defaulting to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Options(
  val msg: String? = null,
  val type_options: List<TypeOptions?>?= null
)
