package app.result

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import br.com.fenvedor.magictool.features.gpon.EmpGponActivity
import br.com.fenvedor.magictool.features.gpon.EmpGponLoadingActivity
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity
import com.journeyapps.barcodescanner.ScanIntentResult

/**
 * Result of a code scan; kind 3 hands the read GPON serial to the EMP pairing, kind 6 the HGU
 * password read to the Fenix gateway panel.
 */
class ActivityResultHandler(private val kind: Int, private val target: Any) : ActivityResultCallback<ScanIntentResult> {
    override fun onActivityResult(result: ScanIntentResult) {
        val contents = result.contents ?: return
        when (kind) {
            3 -> {
                EmpGponLoadingActivity.pendingSlid = contents
                (target as EmpGponActivity).showLoadingDialog()
            }
            6 -> ((target as SoldeDexActivity).binding.infoPanel.configButton as AppCompatEditText).setText(contents)
        }
    }
}
