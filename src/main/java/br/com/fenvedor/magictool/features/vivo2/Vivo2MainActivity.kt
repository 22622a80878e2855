/*
 * Shows the dashboard for the circuit order held in AppSession. It inflates the layout by hand,
 * gathers its views into a DashboardBinding, and wires step cards and drawer entries that clear
 * AppSession.ontReq and lpReq or close the drawer before starting another screen or handing the
 * click to a helper. setupOrderState reads AppSession.orderDetail and chooses the completed,
 * cancelled or ongoing layout: progress bars, the header row and the history rows, which
 * updateTaskStatuses rebuilds from the tasks, newest first. The order is refreshed from onResume
 * and from maps that PushDataListeners delivers to accept between onResume and onPause. The IP
 * form pre-fills the Wi-Fi gateway, stores ServiceState2.ipConfig and starts the login steps
 * screen.
 */
package br.com.fenvedor.magictool.features.vivo2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import android.text.format.Formatter
import app.designator.AppSession
import app.designator.RouterSetupViewModel
import app.designator.Vivo2ActionLambda
import app.designator.Vivo2ClickListener
import app.designator.Vivo2ResultHandler
import app.ads.ObserverWrapper
import androidx.activity.result.ActivityResultLauncher
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import app.loading.AlertDialogHelper
import app.loading.AnimatedAlertDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import app.net.PushDataListeners
import app.net.MapConsumer
import app.order.AldeNixData
import app.order.ServiceState2
import text.orDash
import br.com.fenvedor.magictool.features.soldedex.ui.currentTimeDiff
import br.com.fenvedor.magictool.features.soldedex.ui.timeDiff
import br.com.fenvedor.magictool.features.evbetor.main.infos.cancelButton
import br.com.fenvedor.magictool.features.evbetor.main.infos.configButton
import br.com.fenvedor.magictool.features.evbetor.main.infos.modelDropdown
import br.com.fenvedor.magictool.features.evbetor.main.infos.modelLayout
import br.com.fenvedor.magictool.features.evbetor.main.infos.scannerButton
import br.com.fenvedor.magictool.features.evbetor.main.infos.vendorLayout
import app.ui.binding.DashboardBinding
import app.ui.binding.LoginContentBinding
import app.ui.binding.MenuDrawerBinding
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.OrderStatusItemBinding
import app.ui2.BaseActivity
import extensions.hide
import app.view.setClickAction
import app.view.show
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.navigation.NavigationView
import com.google.android.material.progressindicator.LinearProgressIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel

class Vivo2MainActivity : BaseActivity(), MapConsumer {

    /**
     * Koin supplies this view model. routerViewModel and routerSetupViewModel both return this
     * same instance.
     */
    private val viewModel: RouterSetupViewModel by viewModel()
    /** The view model the ONT association dialog hands the serial to. */
    val routerViewModel: RouterSetupViewModel get() = viewModel
    /**
     * Assigned in onCreate before anything else touches it. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DashboardBinding
    /**
     * Holds only the animator from the latest animateProgress call. Each call replaces it.
     */
    @JvmField var progressAnimator: ObjectAnimator? = null
    /**
     * Null until onCreate asks LocationServices for the fused client.
     */
    var locationClient: FusedLocationProviderClient? = null
    /**
     * Set by accept when a pushed path contains "check-programming". Cleared by updateTaskStatuses
     * the first time it finds a PROGRAMMING task that is not in progress, so one push yields at
     * most one warning dialog.
     */
    private var checkProgrammingPending = false
    /**
     * Read only inside the greeting string in setupOrderState. While it is null, Kotlin's string
     * template writes the word null there.
     */
    @JvmField var userName: String? = null
    @JvmField
    var dialogBinding: MultiLayoutBinding? = null

    /**
     * Read from AppSession.selectedCircuit once, on first access, and kept for the life of the
     * activity. Later changes to selectedCircuit, including the clear in onDestroy, do not reach
     * this value.
     */
    val circuitItem: CircuitResponseModel.DataItem? by lazy {
        AppSession.selectedCircuit
    }

    /**
     * Built with this activity on first access and reused after that.
     */
    val dialogHelper: AnimatedAlertDialog by lazy {
        AnimatedAlertDialog(this)
    }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity reaches STARTED. The callback is empty, so the finish
     * screen's result is ignored.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Builds the binding by hand, sets up the card and drawer listeners, draws the order state and
     * only then starts observing the view model, so the first drawing uses whatever AppSession
     * held at creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds every view of the layout; a missing one fails with its resource name
        val rootView = layoutInflater.inflate(R.layout.activity_vivo_2_main, null, false)
        val cardStatus = rootView.requireView<CardView>(R.id.card_status)
        val certContent = rootView.requireView<CardView>(R.id.cert_content)
        rootView.requireView<ConstraintLayout>(R.id.configuration_board)
        val finishContent = rootView.requireView<CardView>(R.id.finish_content)
        val firstStatus = OrderStatusItemBinding.bind(rootView.requireView<View>(R.id.first_status))
        rootView.requireView<AppCompatImageView>(R.id.ic_arrow_cert)
        rootView.requireView<AppCompatImageView>(R.id.ic_arrow_ont)
        rootView.requireView<AppCompatImageView>(R.id.ic_arrow_ont_light)
        rootView.requireView<AppCompatImageView>(R.id.ic_arrow_router)
        rootView.requireView<AppCompatImageView>(R.id.ic_arrow_router_light)
        rootView.requireView<AppCompatImageView>(R.id.ic_arrow_wfm)
        rootView.requireView<AppCompatImageView>(R.id.ic_cert_router)
        rootView.requireView<LinearLayoutCompat>(R.id.id_vantive_content)
        // The root of activity_vivo_2_main must itself be a DrawerLayout, or this cast throws
        // ClassCastException.
        val drawerLayout = rootView as DrawerLayout
        rootView.requireView<AppCompatImageView>(R.id.iv_cert_router)
        rootView.requireView<AppCompatImageView>(R.id.iv_icon)
        rootView.requireView<AppCompatImageView>(R.id.iv_icon_cert)
        rootView.requireView<AppCompatImageView>(R.id.iv_icon_ont)
        rootView.requireView<AppCompatImageView>(R.id.iv_icon_ont_light)
        rootView.requireView<AppCompatImageView>(R.id.iv_icon_router)
        rootView.requireView<AppCompatImageView>(R.id.iv_icon_wfm)
        rootView.requireView<AppCompatImageView>(R.id.iv_light_icon_router)
        val lightCertContent = rootView.requireView<CardView>(R.id.light_cert_content)
        val lightRouterContent = rootView.requireView<CardView>(R.id.light_router_content)
        rootView.requireView<Loading>(R.id.loading)
        val loginContent = LoginContentBinding.bind(rootView.requireView<View>(R.id.login_content))
        rootView.requireView<LinearLayoutCompat>(R.id.lp_number_content)
        val mainContent = rootView.requireView<ConstraintLayout>(R.id.main_content)
        val menuDrawerView = rootView.requireView<View>(R.id.menu_drawer)
        // menu_drawer must be a LinearLayoutCompat. Its children are looked up inside
        // menuDrawerView rather than the whole root, and the arguments are positional, so their
        // order must match MenuDrawerBinding's constructor.
        val menuDrawer = MenuDrawerBinding(
            menuDrawerView as LinearLayoutCompat,
            menuDrawerView.requireView<AppCompatImageView>(R.id.ips_arrow),
            menuDrawerView.requireView<AppCompatImageView>(R.id.iv_menu_back),
            menuDrawerView.requireView<AppCompatImageView>(R.id.iv_menu_photo),
            menuDrawerView.requireView<AppCompatImageView>(R.id.iv_parameter_arrow),
            menuDrawerView.requireView<RelativeLayout>(R.id.menu_access_content),
            menuDrawerView.requireView<LinearLayoutCompat>(R.id.menu_home_content),
            menuDrawerView.requireView<RelativeLayout>(R.id.menu_ips_content),
            menuDrawerView.requireView<RelativeLayout>(R.id.menu_ips_lan_content),
            menuDrawerView.requireView<RelativeLayout>(R.id.menu_ips_loop_content),
            menuDrawerView.requireView<LinearLayoutCompat>(R.id.menu_ips_sub_content),
            menuDrawerView.requireView<RelativeLayout>(R.id.menu_ips_wan_content),
            menuDrawerView.requireView<RelativeLayout>(R.id.menu_order_general_content),
            menuDrawerView.requireView<LinearLayoutCompat>(R.id.menu_parameters_content),
            menuDrawerView.requireView<View>(R.id.menu_script_separator),
            menuDrawerView.requireView<LinearLayoutCompat>(R.id.submenu_parameter),
            menuDrawerView.requireView<AppCompatTextView>(R.id.tv_user_name),
            menuDrawerView.requireView<AppCompatTextView>(R.id.tv_user_order)
        )
        rootView.requireView<LinearLayoutCompat>(R.id.model_content)
        rootView.requireView<NavigationView>(R.id.navigationView)
        val ontContent = rootView.requireView<CardView>(R.id.ont_content)
        val ontLightContent = rootView.requireView<CardView>(R.id.ont_light_content)
        val preConfigurationContent = rootView.requireView<LinearLayout>(R.id.pre_configuration_content)
        val preConfigurationLightContent = rootView.requireView<LinearLayout>(R.id.pre_configuration_light_content)
        val progress1 = rootView.requireView<LinearProgressIndicator>(R.id.progress_1)
        val progress2 = rootView.requireView<LinearProgressIndicator>(R.id.progress_2)
        val progress3 = rootView.requireView<LinearProgressIndicator>(R.id.progress_3)
        rootView.requireView<LinearLayoutCompat>(R.id.progress_content)
        val rlButtonContent = rootView.requireView<RelativeLayout>(R.id.rl_button_content)
        val routerContent = rootView.requireView<CardView>(R.id.router_content)
        rootView.requireView<ScrollView>(R.id.sc_ip_internet_content)
        rootView.requireView<View>(R.id.separator_1)
        rootView.requireView<View>(R.id.separator_2)
        rootView.requireView<AppCompatTextView>(R.id.service_content)
        rootView.requireView<LinearLayoutCompat>(R.id.slid_content)
        val statusHistoryContent = rootView.requireView<LinearLayoutCompat>(R.id.status_history_content)
        rootView.requireView<LinearLayoutCompat>(R.id.tech_content)
        val toolbar = rootView.requireView<HeaderSmall>(R.id.toolbar)
        val tvCancel = rootView.requireView<AppCompatTextView>(R.id.tv_cancel)
        val tvCat = rootView.requireView<AppCompatTextView>(R.id.tv_cat)
        rootView.requireView<AppCompatTextView>(R.id.tv_cert_router)
        val tvClientName = rootView.requireView<AppCompatTextView>(R.id.tv_client_name)
        rootView.requireView<AppCompatTextView>(R.id.tv_client_name_title)
        val tvDetail = rootView.requireView<AppCompatTextView>(R.id.tv_detail)
        val tvIdVantive = rootView.requireView<AppCompatTextView>(R.id.tv_id_vantive)
        rootView.requireView<AppCompatTextView>(R.id.tv_id_vantive_title)
        rootView.requireView<AppCompatTextView>(R.id.tv_name_cert)
        rootView.requireView<AppCompatTextView>(R.id.tv_name_ont)
        rootView.requireView<AppCompatTextView>(R.id.tv_name_ont_light)
        rootView.requireView<AppCompatTextView>(R.id.tv_name_router)
        rootView.requireView<AppCompatTextView>(R.id.tv_name_router_light)
        rootView.requireView<AppCompatTextView>(R.id.tv_name_wfm)
        rootView.requireView<AppCompatTextView>(R.id.tv_pre_configuration_title)
        rootView.requireView<AppCompatTextView>(R.id.tv_prod_title)
        val tvRede = rootView.requireView<AppCompatTextView>(R.id.tv_rede)
        rootView.requireView<AppCompatTextView>(R.id.tv_rede_title)
        rootView.requireView<AppCompatTextView>(R.id.tv_service_title)
        val tvTipo = rootView.requireView<AppCompatTextView>(R.id.tv_tipo)
        // All arguments are positional and must follow DashboardBinding's constructor order.
        // drawerLayout is passed twice, and binding.root is later used as a DrawerLayout through
        // closeDrawers.
        binding = DashboardBinding(
            drawerLayout, cardStatus, certContent, finishContent, firstStatus,
            drawerLayout, lightCertContent, lightRouterContent, loginContent, mainContent, menuDrawer,
            ontContent, ontLightContent, preConfigurationContent, preConfigurationLightContent,
            progress1, progress2, progress3,
            rlButtonContent, routerContent, statusHistoryContent, toolbar,
            tvCancel, tvCat, tvClientName, tvDetail, tvIdVantive,
            tvRede, tvTipo
        )
        // Sets the hand-built root as the content view. Every binding field is filled by now.
        setContentView(binding.root)
        locationClient = LocationServices.getFusedLocationProviderClient(this)

        // sessionActive picks the light variant, which swaps both the pre-configuration block and
        // the certification card. INVISIBLE keeps the regular pre-configuration block's layout
        // space, while the light one is shown in its place.
        if (AppSession.sessionActive){
            binding.preConfigurationLightContent.show()
            binding.preConfigurationContent.visibility = View.INVISIBLE
            binding.certContent.hide()
            binding.lightCertContent.show()
        } else {
            binding.preConfigurationLightContent.hide()
            binding.preConfigurationContent.show()
            binding.certContent.show()
            binding.lightCertContent.hide()
        }


        // With no selected circuit the five text views keep their layout defaults. A null rede
        // shows a fixed network label, while the other fields go through orDash.
        circuitItem?.let { circuitItem ->
            binding.tvIdVantive.text = circuitItem.id_vantive.orDash()
            binding.tvClientName.text = circuitItem.cliente.orDash()
            binding.tvCat.text = circuitItem.categoria.orDash()
            binding.tvRede.text = circuitItem.rede ?: "Vivo 2"
            binding.tvTipo.text = circuitItem.servico.orDash()
        }
        binding.toolbar.setIcon(R.drawable.ic_menu_drawer)

        // finish() only schedules the activity's end, so cleanSession still runs in the same
        // click.
        binding.toolbar.setOnBackClickListener {
            finish()
            AppSession.cleanSession()
        }

        // Each step card resets AppSession.ontReq and lpReq before starting its screen.
        // lightRouterContent and ontContent both open Vivo2OntConfigActivity.
        binding.lightCertContent.setOnClickListener {
            AppSession.ontReq = null
            AppSession.lpReq = null
            startActivity(Intent(this@Vivo2MainActivity, Vivo2LinkValidateActivity::class.java))
        }
        binding.lightRouterContent.setOnClickListener {
            AppSession.ontReq = null
            AppSession.lpReq = null
            startActivity(Intent(this@Vivo2MainActivity, Vivo2OntConfigActivity::class.java))
        }
        binding.ontLightContent.setOnClickListener {
            AppSession.ontReq = null
            AppSession.lpReq = null
            startActivity(Intent(this@Vivo2MainActivity, Vivo2OntLightActivity::class.java))
        }
        // Goes through loginLauncher rather than startActivity. Because its callback is empty,
        // returning does nothing beyond the refresh in onResume.
        binding.finishContent.setOnClickListener {
            loginLauncher.launch(Intent(this@Vivo2MainActivity, Vivo2LiteFinishActivity::class.java))
        }
        binding.ontContent.setOnClickListener {
            AppSession.ontReq = null
            AppSession.lpReq = null
            startActivity(Intent(this@Vivo2MainActivity, Vivo2OntConfigActivity::class.java))
        }

        if (AppSession.getCircuit().categoria == "LIGHT") {
            binding.certContent.setOnClickListener {
                AppSession.ontReq = null
                AppSession.lpReq = null
                startActivity(Intent(this@Vivo2MainActivity, Vivo2LinkValidateActivity::class.java))
            }
        } else {
            binding.certContent.setOnClickListener {
                AppSession.ontReq = null
                AppSession.lpReq = null
                startActivity(Intent(this@Vivo2MainActivity, Vivo2LinkValidateActivity::class.java))
            }
        }

        // ROTEADOR
        if (AppSession.getCircuit().routerCliente == true) {
            // Only routerCliente exactly true takes this branch, so null or false enables the
            // card. In this branch the card is dimmed to half opacity and gets no click listener,
            // so tapping it does nothing.
            AlertDialogHelper(
                this,
                "Circuito selecionado não necessita instalação de roteador!\nFavor seguir com instalação do equipamento de acesso!",
                false
            )
                .setPositiveButtonRes(R.string.ok) {}
                .build()
                .show()
            binding.routerContent.alpha = 0.5F
        } else {
            binding.routerContent.alpha = 1.0F
            binding.routerContent.setOnClickListener {
                AppSession.ontReq = null
                AppSession.lpReq = null
                startActivity(
                    Intent(
                        this@Vivo2MainActivity,
                        Vivo2RouterConfigActivity::class.java
                    )
                )
            }
        }

        // COMPONENTES DO MENU
        binding.menuDrawer.menuHomeContent.setOnClickListener {
            // Home clears the whole session before finishing, like the toolbar's back action.
            AppSession.cleanSession()
            finish()
        }

        // Closes the drawer only and leaves the activity as it is.
        binding.menuDrawer.ivMenuBack.setOnClickListener {
            binding.root.closeDrawers()
        }

        // Coil loads the bundled user drawable with a circle crop. CENTER_CROP fills the square
        // before the crop is applied.
        binding.menuDrawer.ivMenuPhoto.let {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            it.load(R.drawable.ic_user) {
                transformations(CircleCropTransformation())
            }
        }

        // String concatenation turns a null orderDetail or a null id_vantive into the text null
        // after the prefix.
        binding.menuDrawer.tvUserOrder.text = "Ordem: " + AppSession.orderDetail?.id_vantive

        binding.menuDrawer.menuHomeContent.setOnClickListener {
            AppSession.cleanSession()
            finish()
        }

        binding.menuDrawer.ivMenuPhoto.let {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            it.load(R.drawable.ic_user) {
                transformations(CircleCropTransformation())
            }
        }

        binding.menuDrawer.ivMenuBack.setOnClickListener {
            binding.root.closeDrawers()
        }

        // The arrow's rotation follows the submenu's visibility as read at click time: 90 degrees
        // when open and 0 when closed. It therefore stays in step even if the submenu was shown
        // some other way.
        binding.menuDrawer.menuParametersContent.setOnClickListener {
            binding.menuDrawer.submenuParameter.run {
                if (isVisible) {
                    hide()
                    binding.menuDrawer.ivParameterArrow.rotation = 0f
                } else {
                    show()
                    binding.menuDrawer.ivParameterArrow.rotation = 90f
                }
            }
        }

        // Each leaf entry closes the drawer first, then hands the click view to a new
        // Vivo2ClickListener built with this activity and a fixed number.
        binding.menuDrawer.menuOrderGeneralContent.setOnClickListener {
            binding.root.closeDrawers()
            Vivo2ClickListener(this, 15).onClick(it)
        }

        binding.menuDrawer.menuAccessContent.setOnClickListener {
            binding.root.closeDrawers()
            Vivo2ClickListener(this, 16).onClick(it)
        }

        // Opens and closes the IPS submenu the same way as the parameters entry, with ipsArrow in
        // place of ivParameterArrow.
        binding.menuDrawer.menuIpsContent.setOnClickListener {
            binding.menuDrawer.menuIpsSubContent.run {
                if (isVisible) {
                    hide()
                    binding.menuDrawer.ipsArrow.rotation = 0f
                } else {
                    show()
                    binding.menuDrawer.ipsArrow.rotation = 90f
                }
            }
        }

        binding.menuDrawer.menuIpsLanContent.setOnClickListener {
            binding.root.closeDrawers()
            Vivo2ClickListener(this, 17).onClick(it)
        }

        binding.menuDrawer.menuIpsWanContent.setOnClickListener {
            binding.root.closeDrawers()
            Vivo2ClickListener(this, 18).onClick(it)
        }

        binding.menuDrawer.menuIpsLoopContent.setOnClickListener {
            binding.root.closeDrawers()
            Vivo2ClickListener(this, 11).onClick(it)
        }

        // Draws the order state from AppSession before any LiveData value arrives.
        setupOrderState()
        // Each LiveData is observed with this activity as lifecycle owner, so callbacks arrive
        // only while it is at least started and stop on destroy. Each result handler gets a
        // different index from 0 to 3.
        viewModel.vendorsState.observe(this, ObserverWrapper(1, Vivo2ResultHandler(this, 0)))
        viewModel.configLiveData.observe(this, ObserverWrapper(1, Vivo2ResultHandler(this, 1)))
        viewModel.modelsState.observe(this, ObserverWrapper(1, Vivo2ResultHandler(this, 2)))
        viewModel.routerState.observe(this, ObserverWrapper(1, Vivo2ResultHandler(this, 3)))
    }

    /**
     * ViewBindings.findChildViewById searches this view's subtree. A null result throws an NPE
     * naming the resource, while an id unknown to resources makes getResourceName throw
     * Resources.NotFoundException. T is unchecked here, so a wrong type surfaces as
     * ClassCastException where the result is used.
     */
    private fun <T : View> View.requireView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Pairs with register in onResume, so accept receives maps only while the activity is resumed.
     */
    override fun onPause() {
        super.onPause()
        PushDataListeners.unregister(this)
    }

    /**
     * This also runs when the activity is destroyed for a configuration change. The session flags
     * and ServiceState2 are then kept so the new instance can use them.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) {
            AppSession.sessionActive = false
            AppSession.selectedCircuit = null
            ServiceState2.clearState()
        }
    }

    /**
     * Asks for a fresh order detail only when a circuit is selected and it has an id_vantive. The
     * listener is registered afterwards.
     */
    override fun onResume() {
        super.onResume()
        circuitItem?.let { circuitItem ->
            circuitItem.id_vantive?.let {
                viewModel.refreshOrderDetail()
            }
        }
        PushDataListeners.register(this)
    }

    /**
     * Called with pushed data while registered. Any map, with or without the path, triggers the
     * same refresh that onResume requests.
     */
    override fun accept(obj: Map<String, String>) {
        // Throws ClassCastException if "path" holds a non-String. A missing key gives
        // null and skips the flag.
        val path = obj["path"]
        if (path != null && path.contains("check-programming")) {
            checkProgrammingPending = true
        }

        // The flag is set before the refresh is requested. Whichever later run of
        // updateTaskStatuses finds a finished PROGRAMMING task then shows the warning once.
        circuitItem?.let {
            it.id_vantive?.let {
                viewModel.refreshOrderDetail()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Can run more than once (refreshScreen), so it resets the tags and clears the history before
     * drawing. Ongoing orders choose bars by task count. With 1 task progress1 animates, with 3
     * tasks progress1 is full and progress2 animates, and with 5 tasks progress1 and progress2 are
     * full and progress3 animates.
     */
    private fun setupOrderState() {
        binding.tvDetail.setOnClickListener {
            // Only the first task's service decides the branch. No task, or a null list or service,
            // becomes an empty string and goes to the toast.
            val service = AppSession.orderDetail?.tasks?.firstOrNull()?.service ?: ""
            // An LP service starts the LP screen and also swaps this screen to the IP form.
            // Returning from the LP screen therefore shows the form rather than the dashboard.
            if (service.contains("LP")) {
                startActivity(Intent(this@Vivo2MainActivity, Vivo2LPConfigActivity::class.java))
                showIpConfig()
            } else {
                // The toast shows the service text after an ONT prefix. With no service it shows
                // the prefix and the bullet only.
                Toast.makeText(
                    this@Vivo2MainActivity, "ONT\n$service •", Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The ID sent to callOrderCancel is read back from the displayed text, so it is whatever
        // the screen shows, including what orDash put there.
        binding.tvCancel.setOnClickListener {
            AnimatedAlertDialog(this@Vivo2MainActivity)
                .setMessage("Deseja realmente cancelar este Order?")
                .setPositiveButton(label = "SIM") {
                    viewModel.callOrderCancel(binding.tvIdVantive.text.toString())
                }
                .setNegativeButton(label = "NÃO") {}
                .apply { show() }
                .showDialog()
        }

        // Every bar starts tagged "stop". animateProgress retags the one it animates with
        // "progress".
        binding.progress1.tag = "stop"
        binding.progress2.tag = "stop"
        binding.progress3.tag = "stop"

        // Without this clear, each new run would append a second copy of the history rows.
        binding.statusHistoryContent.removeAllViews()

        // Status is compared as a raw string against each enum's value, so a status matching none
        // of them falls through to the ongoing branch.
        if (AppSession.orderDetail?.status == Status.COMPLETED.value) {
            binding.progress1.progress = 100
            binding.progress2.progress = 100
            binding.progress3.progress = 100
            // A null time makes showMainStatus hide the time label with INVISIBLE.
            showMainStatus("Finalizado", Status.COMPLETED.value, null)
            AlertDialogHelper(this, "Ordem finalizada com sucesso", true)
                .setIcon(R.drawable.circle_step_success)
                .setPositiveButtonRes(R.string.ok) { finish() }
                .build()
                .show()
            // Here every task becomes a history row, newest first, and the header keeps its fixed
            // title. In updateTaskStatuses the newest task goes to the header instead.
            AppSession.orderDetail?.tasks?.asReversed()?.forEach { task ->
                addStatusItem(task.description ?: "", task.timeDiff, task.status)
            }
        } else if(AppSession.orderDetail?.status == Status.CANCELLED.value) {
            binding.progress1.progress = 100
            binding.progress2.progress = 100
            binding.progress3.progress = 100
            // Unlike the completed case, OK here also clears the session before finishing.
            AlertDialogHelper(this, "Ordem cancelada com sucesso", true)
                .setIcon(R.drawable.circle_step_success)
                .setPositiveButtonRes(R.string.ok) {
                    AppSession.cleanSession()
                    finish()
                }
                .build()
                .show()
            showMainStatus("Cancelado", Status.CANCELLED.value, null)
            AppSession.orderDetail?.tasks?.asReversed()?.forEach { task ->
                addStatusItem(task.description ?: "", task.timeDiff, task.status)
            }
        } else {
            // isNullOrEmpty is also true when orderDetail itself is null, so a missing order shows
            // the greeting with the arrow and no time.
            if (AppSession.orderDetail?.tasks.isNullOrEmpty()) {
                binding.firstStatus.tvStatusLabel.text =  "${userName}, prossiga com os procedimentos de configuração!!"
                binding.firstStatus.tvStatusLabel.setTextColor(getColorStateList(R.color.purple_text))
                binding.firstStatus.arrow.show()
                binding.firstStatus.tvStatusTimeLabel.visibility = View.INVISIBLE
            } else {
                // Thresholds are checked from the highest down: 4 or more tasks, then 2 or 3, then
                // 1.
                if (AppSession.orderDetail?.tasks?.size!! >= 4) {
                    binding.progress1.progress = 100
                    binding.progress2.progress = 100
                    animateProgress(binding.progress3)
                } else if (AppSession.orderDetail?.tasks?.size!! >= 2) {
                    binding.progress1.progress = 100
                    animateProgress(binding.progress2)
                } else {
                    animateProgress(binding.progress1)
                }
                // Runs right after the animation starts, so the rows are drawn while the bar is
                // still moving.
                updateTaskStatuses()
            }
        }

        // A completed order closes the screen and an in-progress one ignores the tap. Any other
        // status, including a null from a missing orderDetail, opens the prepare sheet.
        binding.cardStatus.setOnClickListener {
            if (AppSession.orderDetail?.status == Status.COMPLETED.value) {
                finish()
            } else if (AppSession.orderDetail?.status != Status.IN_PROGRESS.value) {
                showPrepareDialog()
            }
        }
    }

    /**
     * Reuses the fixed header row instead of adding one, so each call overwrites the previous
     * title, time and tint.
     */
    private fun showMainStatus(title: String, status: String?, time: String?) {
        binding.firstStatus.tvStatusLabel.text = title
        binding.firstStatus.arrow.show()

        // Both null and empty time hide the label with INVISIBLE, which keeps the row's height
        // steady.
        if (!time.isNullOrEmpty()) {
            binding.firstStatus.tvStatusTimeLabel.show()
            binding.firstStatus.tvStatusTimeLabel.text = time
        } else {
            binding.firstStatus.tvStatusTimeLabel.visibility = View.INVISIBLE
        }
        applyStatusTint(binding.firstStatus.indicator, binding.firstStatus.cancelledIcon, status)
    }

    /**
     * Rows are appended in call order, so callers set the display order by the order they iterate
     * the tasks. The arrow is hidden and the time label always shown, even when time is null.
     */
    private fun addStatusItem(descricao: String, time: String?, status: String?, ) {
        val item = LayoutInflater.from(this).inflate(R.layout.order_status_item, null, false)
        val itemBinding = OrderStatusItemBinding.bind(item)

        itemBinding.tvStatusTimeLabel.text = time
        itemBinding.tvStatusLabel.text = descricao

        itemBinding.tvStatusTimeLabel.show()
        itemBinding.arrow.hide()
        applyStatusTint(itemBinding.indicator, itemBinding.cancelledIcon, status)

        binding.statusHistoryContent.addView(itemBinding.root)
    }

    /**
     * The cancelled icon is hidden first because the header row is reused across calls. A status
     * other than the four listed, or null, leaves the previous tint in place.
     */
    private fun applyStatusTint(indicator: View, cancelledIcon: AppCompatImageView, status: String?) {
        cancelledIcon.hide()

        when (status) {
            Status.IN_PROGRESS.value -> indicator.backgroundTintList = ContextCompat.getColorStateList(this, R.color.status_blue)
            Status.FAILED.value -> indicator.backgroundTintList = ContextCompat.getColorStateList(this, R.color.status_red)
            Status.CANCELLED.value -> {
                indicator.backgroundTintList = ContextCompat.getColorStateList(this, R.color.status_red)
                cancelledIcon.show()
            }
            Status.COMPLETED.value -> indicator.backgroundTintList = ContextCompat.getColorStateList(this, R.color.status_green)
        }
    }

    /**
     * Animates the bar's progress property from 0 to 100 over 1000 ms at a constant rate, reaching
     * 50 at 500 ms. The bar is hidden when the animation ends, and the tag is switched to
     * "progress" before it starts.
     */
    private fun animateProgress(progressBar: LinearProgressIndicator) {
        progressBar.tag = "progress"
        progressAnimator =
            ObjectAnimator.ofInt(progressBar, "progress", 0, 100).apply {
                duration = 1000
                interpolator = LinearInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(p0: Animator) {
                        super.onAnimationEnd(p0)
                        progressBar.hide()
                    }
                })
            }
        progressAnimator?.start()
    }

    /**
     * Walks the tasks newest first. For tasks A, B, C, task C fills the header row and B then A
     * become history rows. The rows are cleared first so repeated runs replace them.
     */
    private fun updateTaskStatuses() {
        binding.statusHistoryContent.removeAllViews()

        AppSession.orderDetail?.tasks?.asReversed()?.forEachIndexed { index, task ->
            var statusText = task.timeDiff
            // Only these five task types switch to currentTimeDiff while in progress. Every other
            // case keeps timeDiff.
            if (task.taskType == TaskType.CONFIG.value
                || task.taskType == TaskType.PROGRAMMING.value
                || task.taskType == TaskType.CONFIG_LP_ROUTER.value
                || task.taskType == TaskType.CONFIG_LP.value
                || task.taskType == TaskType.CERTIFICATION.value
            ) {
                if (task.status == Status.IN_PROGRESS.value) {
                    statusText = task.currentTimeDiff
                }
            }

            // Only a finished PROGRAMMING task consumes the flag. While it is still in progress
            // the flag stays set for a later run.
            if (task.taskType == TaskType.PROGRAMMING.value) {
                if (task.status != Status.IN_PROGRESS.value) {
                    if (checkProgrammingPending) {
                        checkProgrammingPending = false
                        // Showing a dialog on an activity that is finishing can throw
                        // BadTokenException, so the dialog is skipped then. The flag has already
                        // been cleared at this point.
                        if (!this@Vivo2MainActivity.isFinishing) {
                            AlertDialogHelper(
                                this@Vivo2MainActivity,
                                "Favor verificar se existem erros na configuração do link, se identificar ligar para time do escritório.",
                                false
                            )
                                .setPositiveButtonRes(R.string.ok) {}
                                .build()
                                .show()
                        }
                    }
                }
            }


            // Index 0 is the newest task after the reversal, and it goes to the header row.
            when (index) {
                0 -> showMainStatus(task.description ?: "", task.status, statusText)
                else -> addStatusItem(task.description ?: "", statusText, task.status)
            }
        }
    }

    private fun showIpConfig() {
        binding.mainContent.hide()
        binding.loginContent.root.show()

        val wm = getSystemService(Context.WIFI_SERVICE) as WifiManager
        val dhcp = wm.dhcpInfo
        val gateWay = Formatter.formatIpAddress(dhcp.gateway)

        binding.loginContent.ipInput.setText(gateWay)

        binding.loginContent.confirmButton.setOnClickListener {
            submitIpConfig()
        }

        binding.loginContent.backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Clears both errors first. The IP is checked before the password, so with both fields empty
     * only the IP field gets the error.
     */
    private fun submitIpConfig() {
        binding.loginContent.ipInputLayout.error = null
        binding.loginContent.passwordInputLayout.error = null

        if (binding.loginContent.ipInput.text.toString().isEmpty()) {
            binding.loginContent.ipInputLayout.error = getString(R.string.invalid_field)
            return
        }
        if (binding.loginContent.passwordInput.text.toString().isEmpty()) {
            binding.loginContent.passwordInputLayout.error = getString(R.string.invalid_field)
            return
        }

        val orderDetail = ServiceState2.facilities

        // Stored in ServiceState2, which onDestroy clears unless the configuration is changing.
        // idOrdem falls back to an empty string when there is no GERAL specification.
        ServiceState2.ipConfig = AldeNixData(
            ip = binding.loginContent.ipInput.text.toString(),
            pwd = binding.loginContent.passwordInput.text.toString(),
            ipv4Addr = AppSession.getCircuit().ipv4WanRouterInterface ?: "",
            netmask = AppSession.getCircuit().ipv4WanCidr.toString(),
            gateway = AppSession.getCircuit().ipv4WanVivoRouterInterface ?: "",
            slid = null,
            idOrdem = ServiceState2.findSpecification("GERAL")?.DESIGNADOR_PRODUTO ?: "",
            type = TrackingType.VIVO2,
            isVivo2 = true
        )

        // The IP and password are sent as extras as well as being stored in
        // ServiceState2.ipConfig.
        val intent = Intent(this@Vivo2MainActivity, LoginHguStepsActivity::class.java).apply {
            putExtra("params_ip", binding.loginContent.ipInput.text.toString())
            putExtra("params_psw", binding.loginContent.passwordInput.text.toString())
        }
        startActivity(intent)

        // The dashboard is restored right after the login steps screen starts, so returning lands
        // on the dashboard rather than the form.
        binding.mainContent.show()
        binding.loginContent.root.hide()

    }

    /**
     * Inflates a new sheet on every call and stores it in dialogBinding for the scan result. The
     * scanner button starts disabled and grey.
     */
    private fun showPrepareDialog(): Unit {
        dialogBinding = MultiLayoutBinding.inflateConfigSheet(LayoutInflater.from(this))

        dialogBinding?.scannerButton?.isEnabled = false
        dialogBinding?.scannerButton?.backgroundTintList =
            ContextCompat.getColorStateList(applicationContext, R.color.light_gray1)

        dialogBinding?.modelLayout?.hide()
        dialogBinding?.vendorLayout?.hide()
        dialogBinding?.modelDropdown?.show()
        dialogBinding?.modelDropdown?.setClickAction {
        }

        // The builder gets the sheet's root view directly, so the dialog has no title or buttons
        // of its own.
        val dialog = AlertDialog.Builder(this)
            .apply {
                setView(dialogBinding?.rootView)
            }
            .create()
        dialogBinding?.configButton?.setOnClickListener { dialog.dismiss() }
        // fundo
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))

        dialogBinding?.configButton?.setOnClickListener { dialog.dismiss() }
        // Enables the scanner button while cancelButton holds non-blank text. Typing "a" turns it
        // on and purple, and deleting back to empty or spaces turns it off and grey again.
        dialogBinding?.cancelButton?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val filled = !s.isNullOrBlank()
                dialogBinding?.scannerButton?.isEnabled = filled
                dialogBinding?.scannerButton?.backgroundTintList = ContextCompat.getColorStateList(
                    applicationContext,
                    if (filled) R.color.purple else R.color.light_gray1
                )
            }
        })
        // leitor
        dialogBinding?.scannerButton?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /** The view model under the name the dashboard's Java click groups (Vivo2ClickListener...) read. */
    val routerSetupViewModel: RouterSetupViewModel get() = viewModel

    /** The cancel-confirmation sheet (Vivo2ClickListener 9 fills it, 19/20 close it). */
    @JvmField
    val lazyOrderSource: Lazy<Any?> = lazy(Vivo2ActionLambda(this, 0))

    /** The GPON association's success dialog (Vivo2ResultHandler). */
    @JvmField
    val lazyDialogHelper: Lazy<Any?> = lazy(Vivo2ActionLambda(this, 10))

    /** Barcode scan of the ONT label (Vivo2ClickListener 21): the code read fills the association dialog's serial. */
    @JvmField
    val launcher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let { dialogBinding?.serialInput?.setText(it) }
    }

    /** Reloads the order detail of the circuit (the dashboard's reload buttons). */
    fun reloadData() = viewModel.refreshOrderDetail()

    /** Sets the main status row. */
    fun setHeaderStatus(title: String, status: String?, time: String?) = showMainStatus(title, status, time)

    /** The HGU login form sent at once (Vivo2ClickListener's location branch). */
    fun submitIpForm() = submitIpConfig()

    /** The HGU login form of the light set-up (after the Wi-Fi notice). */
    fun openLightSetup() = showIpConfig()

    /** Rebuilds the status panel from the order detail. */
    fun refreshScreen() = setupOrderState()

    /** Rebuilds the task status rows (each turn of the progress bar's animation). */
    fun refreshStatus() = updateTaskStatuses()

    /**
     * An empty companion exists so the newIntent extension below can be called as
     * Vivo2MainActivity.newIntent(context).
     */
    companion object
}

/** The intent that opens the Vivo2 main screen. */
fun Vivo2MainActivity.Companion.newIntent(context: Context) = Intent(context, Vivo2MainActivity::class.java)
