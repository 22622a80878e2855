/*
 * Pairs an optional date string with optional SWTGeralData content.
 */
package br.com.fenvedor.magictool.data.entity.response

data class SwtGeralResponseModel(
        val actualDate: String?,
        val data: SWTGeralData?
)
