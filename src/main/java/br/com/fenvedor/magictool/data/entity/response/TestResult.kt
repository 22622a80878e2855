/*
 * One test outcome with all fields optional; only the command results list can be reassigned.
 */
package br.com.fenvedor.magictool.data.entity.response

data class TestResult(
    val DescricaoTeste: String?,
    val ElementoDeRede: String?,
    val diagnosis: String?,
    val idResult: Int?,
    var networkCommandResults: List<NetworkCommandResult>?
)
