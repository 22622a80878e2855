package callback

import android.widget.EditText
import androidx.activity.result.ActivityResultCallback
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionActivity
import com.journeyapps.barcodescanner.ScanIntentResult

/** Result of a code scan; kind 1 puts the read serial into the no-connection serial dialog. */
class ResultCallback(private val kind: Int, private val target: Any) : ActivityResultCallback<ScanIntentResult> {
    override fun onActivityResult(result: ScanIntentResult) {
        val contents = result.contents ?: return
        when (kind) {
            1 -> ((target as ClientNoConnectionActivity).dialogBinding?.footerView as EditText?)?.setText(contents)
        }
    }
}
