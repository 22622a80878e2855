/*
 * Immutable group of twelve nullable string parameters, with no defaults, so every constructor
 * call must pass each one.
 */
package br.com.fenvedor.magictool.data.entity.response

/**
 * Equality compares all twelve fields, nulls included.
 */
data class CheckParams(
    val idSeguranca: String?,
    val interfaceSwcBackup: String?,
    val interfaceSwcPrincipal: String?,
    val ipLanCpe2: String?,
    val ipLoopback2: String?,
    val ipWanNavegavel: String?,
    val ipWanPe2: String?,
    val linkRedundante: String?,
    val mascaraLanCpe2: String?,
    val produtoMss: String?,
    val sdwan: String?,
    val vrfCadastro: String?
)
