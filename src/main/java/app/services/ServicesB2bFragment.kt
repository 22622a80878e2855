/*
 * Builds a services screen of tappable tiles in four RecyclerViews, under two tabs. onViewCreated
 * finds every required view, bundles them into a SoldeDexBinding for the tab listener and adds the
 * tabs. It then fills each list with ServiceModel2 entries, and most entries' click lambdas call
 * ActivityLauncher with a numeric code. configureViews runs last because it reads binding and
 * three lateinit adapters; calling it earlier throws UninitializedPropertyAccessException.
 * openIfPermitted starts an intent only when the user model held in the view model grants
 * permissions, and otherwise shows a dialog.
 */
package app.services

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.KeyCloakUserModel
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import app.loading.AlertDialogHelper
import app.ui.binding.SoldeDexBinding
import app.view.ViewUtils
import app.vivo2.state.AppConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads.DetailsViewModel
import app.equality.AppUtils
import app.chat2.TabSelectionListener

class ServicesB2bFragment : Fragment(R.layout.fragment_services_b2b) {

    /**
     * Obtained lazily through Koin; openIfPermitted reads its itemsLiveData.
     */
    private val viewModel: DetailsViewModel by viewModel()

    /**
     * Assigned in onViewCreated before any reader; TabSelectionListener and configureViews both
     * use it.
     */
    lateinit var binding: SoldeDexBinding

    /**
     * These three are fields so configureViews can set their filter. The remote-control adapter
     * stays local and is never filtered.
     */
    lateinit var activationAdapter: ServiceAdapter
    lateinit var servicesAdapter: ServiceAdapter
    lateinit var diagnosisAdapter: ServiceAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Returns Nothing so it fits after each ?: and reports the missing id's resource name.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val actTitle = AppUtils.findChildViewById<AppCompatTextView>(view, R.id.act_title) ?: missing(R.id.act_title)
        val advancedTitle = AppUtils.findChildViewById<AppCompatTextView>(view, R.id.advanced_title) ?: missing(R.id.advanced_title)
        val appCompatTextView20 = AppUtils.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView20) ?: missing(R.id.appCompatTextView20)
        val appCompatTextView30 = AppUtils.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView30) ?: missing(R.id.appCompatTextView30)
        val appCompatTextView40 = AppUtils.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView40) ?: missing(R.id.appCompatTextView40)
        val appCompatTextView40Advanced = AppUtils.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView40_advanced) ?: missing(R.id.appCompatTextView40_advanced)
        val cvDiagnostic = AppUtils.findChildViewById<MaterialCardView>(view, R.id.cv_diagnostic) ?: missing(R.id.cv_diagnostic)
        val cvServices = AppUtils.findChildViewById<MaterialCardView>(view, R.id.cv_Services) ?: missing(R.id.cv_Services)
        val cvServicesAdvanced = AppUtils.findChildViewById<MaterialCardView>(view, R.id.cv_services_advanced) ?: missing(R.id.cv_services_advanced)
        val header = AppUtils.findChildViewById<HeaderSmall>(view, R.id.header) ?: missing(R.id.header)
        val repTitle = AppUtils.findChildViewById<AppCompatTextView>(view, R.id.rep_title) ?: missing(R.id.rep_title)
        val rvActivation = AppUtils.findChildViewById<RecyclerView>(view, R.id.rv_activation) ?: missing(R.id.rv_activation)
        val rvDiagnosis = AppUtils.findChildViewById<RecyclerView>(view, R.id.rv_diagnosis) ?: missing(R.id.rv_diagnosis)
        val rvServices = AppUtils.findChildViewById<RecyclerView>(view, R.id.rv_services) ?: missing(R.id.rv_services)
        val rvServicesAdvanced = AppUtils.findChildViewById<RecyclerView>(view, R.id.rv_services_advanced) ?: missing(R.id.rv_services_advanced)
        val servTitle = AppUtils.findChildViewById<AppCompatTextView>(view, R.id.serv_title) ?: missing(R.id.serv_title)
        val tabs = AppUtils.findChildViewById<TabLayout>(view, R.id.tabs) ?: missing(R.id.tabs)

        // The arguments are positional and many share the type AppCompatTextView, so swapping two
        // still compiles but wires the wrong view. The root cast throws ClassCastException if the
        // layout root is not a ScrollView.
        binding = SoldeDexBinding(
            view as ScrollView,
            actTitle,
            advancedTitle,
            appCompatTextView20,
            appCompatTextView30,
            appCompatTextView40,
            appCompatTextView40Advanced,
            cvDiagnostic,
            cvServices,
            cvServicesAdvanced,
            header,
            repTitle,
            rvActivation,
            rvDiagnosis,
            rvServices,
            rvServicesAdvanced,
            servTitle,
            tabs
        )

        header.hideBackButton()

        // Tab order fixes the positions: R.string.fenix is index 0 and R.string.iat_legado is
        // index 1.
        tabs.addTab(tabs.newTab().apply { setText(R.string.fenix) })
        tabs.addTab(tabs.newTab().apply { setText(R.string.iat_legado) })

        // TabLayout selects the first tab added to an empty layout, and this listener is
        // registered afterwards, so that initial selection is not reported to it. The starting
        // state comes from configureViews.
        tabs.addOnTabSelectedListener(TabSelectionListener(binding, this, 2))

    // Nine tiles use launcher codes 3 to 11 in order, and only the first two pass true as the
    // third argument. With 4 grid columns they fill rows of 4, 4 and 1.
    activationAdapter = ServiceAdapter(listOf(
        ServiceModel2(R.string.title_ip_light, R.drawable.ic_ip_light, true) {
            ActivityLauncher(this@ServicesB2bFragment, 3).invoke()
        },
        ServiceModel2(R.string.title_ip_internet, R.drawable.ic_ip_internet, true) {
            ActivityLauncher(this@ServicesB2bFragment, 4).invoke()
        },
        ServiceModel2(R.string.lp, R.drawable.bt_lp, false) {
            ActivityLauncher(this@ServicesB2bFragment, 5).invoke()
        },
        ServiceModel2(R.string.lp_plus_router, R.drawable.bt_lp_plus_router, false) {
            ActivityLauncher(this@ServicesB2bFragment, 6).invoke()
        },
        ServiceModel2(R.string.check_program, R.drawable.bt_check_program, false) {
            ActivityLauncher(this@ServicesB2bFragment, 7).invoke()
        },
        ServiceModel2(R.string.check_config, R.drawable.bt_check_config, false) {
            ActivityLauncher(this@ServicesB2bFragment, 8).invoke()
        },
        ServiceModel2(R.string.check_dupl_ip, R.drawable.bt_check_config, false) {
            ActivityLauncher(this@ServicesB2bFragment, 9).invoke()
        },
        ServiceModel2(R.string.check_olt, R.drawable.bt_check_olt, false) {
            ActivityLauncher(this@ServicesB2bFragment, 10).invoke()
        },
        ServiceModel2(R.string.check_swt, R.drawable.bt_check_swt, false) {
            ActivityLauncher(this@ServicesB2bFragment, 11).invoke()
        },
    ).toMutableList())
        rvActivation.adapter = activationAdapter
        rvActivation.layoutManager = GridLayoutManager(requireContext(), 4)

        // Eleven tiles use codes 14 to 22 and then 8 and 7, the same codes as the activation
        // check_config and check_program tiles. check_swt, check_olt, check_config and
        // check_program each appear twice, first with false and then with true. With 4 columns the
        // rows hold 4, 4 and 3.
        diagnosisAdapter = ServiceAdapter(listOf(
            ServiceModel2(R.string.lp, R.drawable.bt_lp, false) {
                ActivityLauncher(this@ServicesB2bFragment, 14).invoke()
            },
            ServiceModel2(R.string.lp_plus_router, R.drawable.bt_lp_plus_router, false) {
                ActivityLauncher(this@ServicesB2bFragment, 15).invoke()
            },

            ServiceModel2(R.string.check_program, R.drawable.bt_check_program, false) {
                ActivityLauncher(this@ServicesB2bFragment, 16).invoke()
            },
            ServiceModel2(R.string.check_config, R.drawable.bt_check_config, false) {
                ActivityLauncher(this@ServicesB2bFragment, 17).invoke()
            },
            ServiceModel2(R.string.check_dupl_ip, R.drawable.bt_check_config, false) {
                ActivityLauncher(this@ServicesB2bFragment, 18).invoke()
            },
            ServiceModel2(R.string.check_olt, R.drawable.bt_check_olt, false) {
                ActivityLauncher(this@ServicesB2bFragment, 19).invoke()
            },
            ServiceModel2(R.string.check_swt, R.drawable.bt_check_swt, false) {
                ActivityLauncher(this@ServicesB2bFragment, 20).invoke()
            },
            ServiceModel2(R.string.check_swt, R.drawable.bt_check_swt, true) {
                ActivityLauncher(this@ServicesB2bFragment, 21).invoke()
            },
            ServiceModel2(R.string.check_olt, R.drawable.bt_check_olt, true) {
                ActivityLauncher(this@ServicesB2bFragment, 22).invoke()
            },
            ServiceModel2(R.string.check_config, R.drawable.bt_check_config, true) {
                ActivityLauncher(this@ServicesB2bFragment, 8).invoke()
            },
            ServiceModel2(R.string.check_program, R.drawable.bt_check_program, true) {
                ActivityLauncher(this@ServicesB2bFragment, 7).invoke()
            },
        ).toMutableList())
        rvDiagnosis.adapter = diagnosisAdapter
        rvDiagnosis.layoutManager = GridLayoutManager(requireContext(), 4)

        servicesAdapter = ServiceAdapter(listOf(
        ServiceModel2(R.string.lanbevan, R.drawable.bt_lanbevan, true) {
            // Resolves the activity by class-name string through AppConfig.intentFor and starts it
            // directly, bypassing both ActivityLauncher and openIfPermitted.
            startActivity(AppConfig.intentFor(requireContext(), "br.com.fenvedor.magictool.features.lanbevan.LanbevanActivity"))
        }
    ).toMutableList())
        rvServices.adapter = servicesAdapter
        rvServices.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // These pass null as the third argument and use launcher codes 0, 1 and 2.
        val itemsRemoteControl = listOf(
            ServiceModel2(
                R.string.terminal,
                R.drawable.ic_terminal,
                null
            ) {
                ActivityLauncher(this@ServicesB2bFragment, 0).invoke()
            },
            ServiceModel2(
                R.string.ont,
                R.drawable.ic_ont_small,
                null
            ) {
                ActivityLauncher(this@ServicesB2bFragment, 1).invoke()
            },
            ServiceModel2(
                R.string.router,
                R.drawable.ic_router_small,
                null
            ) {
                ActivityLauncher(this@ServicesB2bFragment, 2).invoke()
            }
        ).toMutableList()

        val remoteControlAdapter = ServiceAdapter(itemsRemoteControl)
        rvServicesAdvanced.adapter = remoteControlAdapter
        rvServicesAdvanced.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Must come after binding and all three adapter fields are assigned.
        configureViews()
    }



    /**
     * The toolbar cast throws ClassCastException if binding.toolbar is not a HeaderSmall. The
     * three adapters then get setFenixFilter(true), and the remote-control list is left as built.
     */
    fun configureViews() {
        (binding.toolbar as HeaderSmall).setTitle(getString(R.string.service))
        ViewUtils.show(binding.ip6PriEndCli)
        ViewUtils.hide(binding.ip6PreRede)

        activationAdapter.setFenixFilter(true)
        servicesAdapter.setFenixFilter(true)
        diagnosisAdapter.setFenixFilter(true)

    }

    /**
     * The LiveData value is cast, so a non-null value of another type throws ClassCastException. A
     * null value or one without permissions leads to the dialog instead of the activity.
     */
    fun openIfPermitted(intent: Intent){
        val item = viewModel.itemsLiveData.value as KeyCloakUserModel?
        if(item != null && item.hasPermissions()) {
            startActivity(intent)
        }
        else {
            // When activity is null, the tap does nothing and shows no dialog.
            activity?.let { activity ->
                val dialog = AlertDialogHelper(activity, getString(R.string.user_has_no_permission), false, null, 24)
                // The OK button is bound to EmptyAction.DEFAULT, while showUnderDevelopmentDialog
                // uses EmptyAction.ALTERNATE.
                dialog.setPositiveButtonRes(R.string.ok, EmptyAction.DEFAULT)
                dialog.build().show()
            }
        }
    }


    /**
     * Uses requireContext, so unlike openIfPermitted it throws IllegalStateException when the
     * fragment is not attached. The message is a fixed literal rather than a string resource.
     */
    fun showUnderDevelopmentDialog(){
        val dialog = AlertDialogHelper(requireContext(), "Em desenvolvimento.", false, null, 24)
        dialog.setPositiveButtonRes(R.string.ok, EmptyAction.ALTERNATE)
        dialog.build().show()
    }

    companion object {
        /**
         * Compile-time constant, readable as ServicesB2bFragment.defaultIndex without an instance.
         */
        const val defaultIndex = 0
    }
}
