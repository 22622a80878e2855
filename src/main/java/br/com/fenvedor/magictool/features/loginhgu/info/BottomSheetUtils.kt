package br.com.fenvedor.magictool.features.loginhgu.info

import android.view.View
import app.ui.binding.MultiLayoutBinding

/** Actions of the activity-type screen's warning card. */
object BottomSheetUtils {
    /** Bound to the card's close icon: the warning card leaves the screen. */
    fun openBottomSheet(binding: MultiLayoutBinding) {
        binding.fifthChild.visibility = View.GONE
    }
}
