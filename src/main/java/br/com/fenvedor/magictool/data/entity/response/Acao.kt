/*
 * Holds one action's outcome, with every field required, and classifies its status text
 * case-insensitively.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Acao(
        val erro: String,
        val id: Int,
        val informacoesAdicionais: String,
        val nome: String,
        val observacao: String,
        val resposta: String,
        val status: String,
        val tempo: String,
        val tipo: String) {

    /**
     * A status of "failed" returns true here; any status other than these three makes all three
     * checks return false.
     */
    fun isFailed(): Boolean = status.equals("FAILED", ignoreCase = true)

    fun isPassed(): Boolean = status.equals("PASSED", ignoreCase = true)

    fun isWarning(): Boolean = status.equals("WARNING", ignoreCase = true)

}
