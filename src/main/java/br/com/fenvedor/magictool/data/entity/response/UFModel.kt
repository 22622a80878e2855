/*
 * Carries two nullable text fields, nome and sigla, for one UF entry.
 */
package br.com.fenvedor.magictool.data.entity.response

data class UFModel (
    val nome: String?,
    val sigla: String?
)
