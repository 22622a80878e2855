/*
 * Holds an order's service states as strings and maps iptv and voip to a status drawable or a
 * boolean, using a case-insensitive match against "enable".
 */
package br.com.fenvedor.magictool.data.entity.response

import br.com.fenvedor.magictool.R

data class DadosOrdem(
    val internet: String,
    val iptv: String,
    val ordem_number: String,
    val voip: String
){
     /**
      * "ENABLE" gives the complete icon, while any other value, an empty one included, gives the
      * failure icon.
      */
     private fun getIconByStatus(status: String): Int {
         return if (status.equals("enable", ignoreCase = true)) R.drawable.ic_status_complete
         else R.drawable.ic_status_failure
    }

    fun getIptvIconStatus(): Int { return getIconByStatus(iptv) }
    fun getVoipIconStatus(): Int { return getIconByStatus(voip) }


    fun iptvIsEnabled(): Boolean { return iptv.equals("enable", ignoreCase = true) }
    fun voipIsEnabled(): Boolean { return voip.equals("enable", ignoreCase = true) }
}
