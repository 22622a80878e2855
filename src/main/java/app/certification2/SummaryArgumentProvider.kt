/*
 * Returns one of a summary screen's inputs chosen by case index: 0 reads the discovery result from
 * the intent extras, 1 reads the place list, and any other index starts the HGU screen and yields
 * Unit.
 */
package app.certification2

import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverResponseModel
import br.com.fenvedor.magictool.features.hgu.HguActivity
import br.com.fenvedor.magictool.features.housecertificationsummary.SolsaDexSummaryActivity

class SummaryArgumentProvider(private val activity: SolsaDexSummaryActivity, private val caseIndex: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            // A missing extra or one of another type gives null.
            0 -> return activity.intent.extras?.getParcelable<ExecCertDiscoverResponseModel>("ARG_DISCOVERY")
                as? ExecCertDiscoverResponseModel
            // The extra must be present; the cast to a non-null List throws on null.
            1 -> return activity.intent.extras?.getSerializable("ARG_PLACES") as List<CardWifiCertification>
            else -> activity.startActivity(HguActivity.createIntent(activity, true))
        }
        // Only the else branch reaches here, since cases 0 and 1 return directly.
        return Unit
    }
}
