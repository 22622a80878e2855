/*
 * Works like LanbevanActivity, but saving the designator, under the same preferences key, opens
 * LanbevanIpMainActivity instead of LanbevanMainActivity.
 */
package br.com.fenvedor.magictool.features.lanbevan

import android.content.Context
import android.content.Intent
import android.widget.EditText

class LanbevanIpActivity : LanbevanActivity() {

    override fun saveDesignator() {
        val pref = this.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
        val clientId: EditText = binding.secondView as EditText
        val designator = clientId.text.toString()
        pref.edit().putString("last_designator", designator).apply()
        val intent = Intent(this, LanbevanIpMainActivity::class.java)
        startActivity(intent)
    }
}
