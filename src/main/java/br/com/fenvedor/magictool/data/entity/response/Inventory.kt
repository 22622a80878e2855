/*
 * Finds the value of the first acesso entry whose api_result contains resp. It returns null for an
 * empty resp, a missing list or no match.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Inventory(
    val acesso: List<AcessoInventory>?
) {
    fun getAcesso(resp: String?): String? {

        if (resp.isNullOrEmpty())
            return null

        return acesso?.find {
            it.api_result?.contains(resp) == true
        }?.value
    }
}
