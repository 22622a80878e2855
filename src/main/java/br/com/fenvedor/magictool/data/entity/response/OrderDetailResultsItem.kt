package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

/**
 * Fields are mutable, so changing one changes equals and hashCode of items already stored.
 */
data class OrderDetailResultsItem(
    var completeLogs: String? = null,
    var headerDescription: String? = null,
    var idStatusResult: Int? = null,
    var messageResult: String? = null,
    var networkCommandResults: List<NetworkCommandResult>? = null,
    var startDate: String? = null,
    var model: String? = null,
    var vendor: String? = null
) : Serializable {
    /** A result line of a router configuration step: its title, its description and its status (1 done, 2 failed). */
    constructor(tipo: String?, descricao: String?, test: Int?) :
        this(headerDescription = tipo, messageResult = descricao, idStatusResult = test)
}
