package app.result

import androidx.activity.result.ActivityResultCallback
import br.com.fenvedor.magictool.features.gpon.EmpGponActivity
import br.com.fenvedor.magictool.features.gpon.EmpGponLoadingActivity
import com.journeyapps.barcodescanner.ScanIntentResult

/** Result of a code scan; kind 3 hands the read GPON serial to the EMP pairing. */
class ActivityResultHandler(private val kind: Int, private val target: Any) : ActivityResultCallback<ScanIntentResult> {
    override fun onActivityResult(result: ScanIntentResult) {
        val contents = result.contents ?: return
        when (kind) {
            3 -> {
                EmpGponLoadingActivity.pendingSlid = contents
                (target as EmpGponActivity).showLoadingDialog()
            }
        }
    }
}
