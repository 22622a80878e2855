/*
 * Shows a screen with two cards, and each card opens LoginHguActivity. onViewCreated looks up
 * every required child view by id and wires the two card clicks to startLoginHgu. The card passing
 * "1" gets an intent from LoginHguActivity.DEFAULT_OPTIONS.newIntent. The card passing an empty
 * code gets a plain intent with no extras.
 */
package app.services

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.loginhgu.LoginHguActivity
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.google.android.material.card.MaterialCardView
import androidx.fragment.app.Fragment
import app.ads.DetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.equality.AppUtils

class ActivationFragment : Fragment(R.layout.fragment_services) {


    companion object {
        const val defaultIndex = 0
    }

    private val viewModel: DetailsViewModel by viewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Returns Nothing so it can sit on the right of each ?: below. A missing view fails at
        // once with the resource's full name instead of failing later on use.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appCompatTextView20 = AppUtils.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView20) ?: missing(R.id.appCompatTextView20)
        val header = AppUtils.findChildViewById<HeaderSmall>(view, R.id.header) ?: missing(R.id.header)
        val iv2Icon = AppUtils.findChildViewById<AppCompatImageView>(view, R.id.iv2_icon) ?: missing(R.id.iv2_icon)
        val ivIcon = AppUtils.findChildViewById<AppCompatImageView>(view, R.id.iv_icon) ?: missing(R.id.iv_icon)
        val llActivation = AppUtils.findChildViewById<LinearLayoutCompat>(view, R.id.ll_activation) ?: missing(R.id.ll_activation)
        val mcActWithOs = AppUtils.findChildViewById<MaterialCardView>(view, R.id.mc_act_with_os) ?: missing(R.id.mc_act_with_os)
        val mcActWithoutOs = AppUtils.findChildViewById<MaterialCardView>(view, R.id.mc_act_without_os) ?: missing(R.id.mc_act_without_os)
        val tvName = AppUtils.findChildViewById<AppCompatTextView>(view, R.id.tv_name) ?: missing(R.id.tv_name)

        // The root of this layout is a ScrollView
        view as ScrollView

        header.hideBackButton()
        mcActWithOs.setOnClickListener{

            // A non-empty code makes startLoginHgu build the intent through
            // DEFAULT_OPTIONS.newIntent.
            startLoginHgu("1")

        }
        mcActWithoutOs.setOnClickListener{

            // An empty code keeps the plain explicit intent to LoginHguActivity.
            startLoginHgu("")

        }

    }

    /**
     * Any Exception thrown while building or starting the intent is caught, and a short toast
     * shows the code, which is blank for the empty-code card.
     */
    fun startLoginHgu(code: String) {
        try {
            var intent: Intent = Intent(requireContext(), LoginHguActivity::class.java)
            if(code.isNotEmpty()) {
                intent = LoginHguActivity.DEFAULT_OPTIONS.newIntent(requireContext(), code)
            }
            requireContext().startActivity(intent)
        } catch(ex: Exception) {
            Toast.makeText(requireContext(), "${code}", Toast.LENGTH_SHORT).show()
        }
    }
}
