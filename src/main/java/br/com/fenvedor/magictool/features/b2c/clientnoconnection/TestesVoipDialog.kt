package br.com.fenvedor.magictool.features.b2c.clientnoconnection

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Lists the VoIP tests of the authentication card; OK closes it. */
class TestesVoipDialog : DialogFragment() {
    private val tests: List<String> get() = arguments?.getStringArrayList("tests").orEmpty()

    fun setTests(tests: List<String>) {
        arguments = Bundle().apply { putStringArrayList("tests", ArrayList(tests)) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Testes VoIP")
            .setItems(tests.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun newInstance() = TestesVoipDialog()
    }
}
