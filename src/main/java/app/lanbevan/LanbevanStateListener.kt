/*
 * Turns each value pushed to it into a change on a LanbevanActivity. The kind fixed at
 * construction decides how every value this instance receives is handled. Kinds 0 and 4 toggle the
 * consult button, the client-id row and the loading view. Kinds 1 to 3 open an AlertDialogHelper
 * dialog whose message is the value. Any other kind treats the value as a FacilitiesResponseModel
 * and closes the screen. Each branch casts the value to the type it expects, so an instance must
 * only receive values of that type.
 */
package app.lanbevan

import android.content.Context
import android.view.inputmethod.InputMethodManager

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseModel
import br.com.fenvedor.magictool.features.lanbevan.LanbevanActivity

import app.loading.AlertDialogHelper
import app.lanbevan.ActivityActionHandler as DialogClickListener
import extensions.hide
import app.view.show

class LanbevanStateListener(val activity: LanbevanActivity, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Boolean value throws here; true disables the consult button and
                // false enables it again.
                val isLoading = value as Boolean
                activity.binding.btnConsult.isEnabled = !isLoading
            }

            1 -> AlertDialogHelper(
                activity,
                value as String?,
                true
            ).setPositiveButtonRes(
                R.string.ok,
                DialogClickListener(activity, 1)
            ).build().show()

            // The two buttons pass different codes, 2 and 3, to the same handler type, so each
            // button can be told apart.
            2 -> AlertDialogHelper(
                activity,
                value as String?,
                true
            ).setPositiveButton(
                "Tentar novamente",
                DialogClickListener(activity, 2)
            ).setNegativeButton(
                "Cancelar",
                DialogClickListener(activity, 3)
            ).build().show()

            3 -> AlertDialogHelper(
                activity,
                value as String?,
                false
            ).setPositiveButtonRes(
                R.string.ok,
                OkClickListener
            ).build().show()

            4 -> {
                val message = value as String?
                if (message.isNullOrBlank()) {
                    activity.binding.llClientId.show()
                    activity.binding.loading.hide()
                    activity.binding.btnConsult.show()
                } else {
                    activity.binding.loading.also {
                        it.setTitle(message)
                        it.show()
                    }
                    activity.binding.llClientId.hide()
                    activity.binding.btnConsult.hide()
                    // The keyboard is closed through the window token of the consult button just
                    // hidden above.
                    val imm =
                        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    imm.hideSoftInputFromWindow(activity.binding.btnConsult.windowToken, 0)
                }
            }

            else -> {
                // The cast only checks the type, and the response is not used further before the
                // designator is saved and the activity finishes.
                value as FacilitiesResponseModel
                activity.saveDesignator()
                activity.finish()
            }
        }
    }
}
