/*
 * Acts as one function object for several LoginHguFragment callbacks, with the constructor's mode
 * choosing what every call does. invoke(Any?) sends mode 0 values to showParams, which fills the
 * HguInfo widget with labelled order parameters, and hands every other value to the Resource
 * overload. That overload forwards mode 1 to the fragment and shows a confirmation dialog for mode
 * 2. For any other mode it reacts to the result status by showing or hiding loaders, opening
 * HguActivity or showing the response message.
 */
package app.bookmark

import androidx.constraintlayout.widget.ConstraintLayout
import br.com.fenvedor.magictool.R
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import br.com.fenvedor.magictool.features.hgu.HguActivity
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguFragment
import br.com.fenvedor.magictool.widget.HguInfo
import app.loading.AlertDialogHelper
import app.solsadex.DismissDialogListener
import app.datastore.SwitchFunction
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.loading.LoadingHelper
import app.aldenix.model.AldeNixParamsModel
import app.resource.Resource

// One class serves several LoginHguFragment callbacks; mode picks which one runs.
internal class LoginHguResultHandler(
    private val fragment: LoginHguFragment,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Mode 0 must receive an AldeNixParamsModel; every other mode casts to Resource, so a
     * mismatched value throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        // The else branch calls the Resource overload below, not this method, because the cast
        // selects the more specific invoke.
        when (mode) {
            0 -> showParams(value as AldeNixParamsModel)
            else -> invoke(value as Resource<*>)
        }
    }

    private fun showParams(params: AldeNixParamsModel) {
        // Each row pairs a localized label string with one value from params.
        val info = fragment.binding.hguInfo as HguInfo
        val idVantiveLabel = fragment.getString(R.string.id_vantive)
        info.setIdVantive(idVantiveLabel, params.idVantive)
        val slidLabel = fragment.getString(R.string.slid)
        info.setSlid(slidLabel, params.slid)
        val vlanLabel = fragment.getString(R.string.vlan_user)
        info.setVlanUser(vlanLabel, params.vLan)
        val ipLabel = fragment.getString(R.string.ip_address)
        info.setIpAddress(ipLabel, params.ipAddress)
        val networkLabel = fragment.getString(R.string.network)
        // Network is not read from params; it always shows three dashes.
        info.setNetwork(networkLabel, "---")
    }

    operator fun invoke(result: Resource<*>) {
        when (mode) {
            1 -> fragment.onHguResult(result)
            2 -> {
                val dialog = AlertDialogHelper(
                    fragment.requireContext(),
                    "Identificado cliente com ultravelocidade\nNecess\u00e1rio uso do HGU WiFi7",
                    false,
                    null, 0,
                )
                val ok = fragment.getString(R.string.ok)
                // Pressing OK passes the same result on to SwitchFunction with mode 6.
                dialog.setPositiveButton(ok, SwitchFunction(fragment, 6, result))
                dialog.build().show()
            }
            else -> when (result.status.ordinal) {
                // Hides the activity's loader first; a null payload stops here with no dialog or
                // navigation.
                0 -> {
                    (fragment.activity as BaseActivity).hideLoading()
                    (result.data as GetInfoHGUResponseModel?)?.let { hguInfo ->
                        if (hguInfo.isOk()) {
                            fragment.startActivity(HguActivity.getIntent(fragment.requireContext(), false))
                        } else {
                            // A failed check shows the response's own message in a dialog that
                            // cannot be cancelled.
                            DialogBuilder(fragment.requireContext())
                                .setTitle(R.string.app_name)
                                .setMessage(hguInfo.messageText)
                                .setPositiveButton(
                                    android.R.string.ok,
                                    DismissDialogListener(7),
                                )
                                .setCancelable(false)
                                .create()
                                .show()
                        }
                    }
                }
                1 -> {
                    // Overlays a loader on the fragment's root layout, while ordinal 2 uses the
                    // activity's loader instead.
                    LoadingHelper.from(fragment.binding.rootLayout as ConstraintLayout).show()
                }
                2 -> {
                    (fragment.activity as BaseActivity).showLoading()
                }
            }
        }
    }
}
