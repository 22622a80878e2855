package app.certification

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import br.com.fenvedor.magictool.R

/**
 * The rows of the broadband certification, in the order they run: HGU, Wi-Fi 5 GHz, 2.4 GHz,
 * 5 GHz BS, smart home, internet (GPON, WAN, DNS), LAN, VoIP and speed test.
 */
enum class CertificationStep(@IdRes val rowId: Int, @StringRes val title: Int) {
    STEP1(R.id.step_1, R.string.cert_step_1),
    STEP2(R.id.step_2, R.string.cert_step_2),
    STEP3(R.id.step_3, R.string.cert_step_3),
    STEP4(R.id.step_4, R.string.cert_step_4),
    STEP5(R.id.step_5, R.string.cert_step_5),
    STEP6(R.id.step_6, R.string.cert_step_6),
    STEP7(R.id.step_7, R.string.cert_step_7),
    STEP8(R.id.step_8, R.string.cert_step_8),
    STEP9(R.id.step_9, R.string.cert_step_9)
}
