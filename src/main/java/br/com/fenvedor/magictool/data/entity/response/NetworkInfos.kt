/*
 * Response holder pairing optional subnet mask details with router or switch names.
 */
package br.com.fenvedor.magictool.data.entity.response

data class NetworkInfos(
  val subnet: List<MaskInfo>?,
  val router_swt: List<String>?
)
