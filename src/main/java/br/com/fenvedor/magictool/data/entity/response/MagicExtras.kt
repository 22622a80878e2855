/*
 * Groups two nullable description strings and one nullable flag nested inside EvbeTorDataModel.
 */
package br.com.fenvedor.magictool.data.entity.response

data class MagicExtras(
    val routerWanIntDesc: String?,
    val swtIntClienteDesc: String?,
    val testesAdicionaisCo: Boolean?
)
