/*
 * Runs one order-tracking screen. onCreate inflates activity_ip_internet, binds every view by hand
 * into ActivityIpInternetBinding, attaches eight TrackingViewModel LiveData observers and launches
 * LoadOrder. onResume reloads the order and registers with PushDataListeners, onPause unregisters,
 * and accept reloads on each pushed map. The order is read from RouterSession.orderDetail:
 * updateOrderStatus picks a completed, cancelled, in-progress or empty state and draws it through
 * setMainStatus, addStatusItem, applyStatusTint and animateProgress. Setup steps open the serial
 * dialog with vendor and model dropdowns, the in-screen gateway panel for LIGHT facilities, or
 * another screen, and report the PRE_ROUTER task as IN_PROGRESS; shared step state sits in
 * ServiceState, which onDestroy clears.
 */
package br.com.fenvedor.magictool.features.soldedex.ui

import app.heartbeat.NavigationHelper
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.B2BModel
import br.com.fenvedor.magictool.data.entity.response.B2BVendor
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import ui.listeners.OltProgressAnimatorListener
import app.ui2.BaseActivity
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.ScanContract
import databinding.ConfigurationStepsBinding
import app.ui.binding.ActivityIpInternetBinding
import app.ui.binding.LightStepsBinding
import app.ui.binding.MenuBinding
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.MultiStateBinding
import app.ui.binding.SubmenuBinding
import app.loading.AlertDialogHelper
import app.loading.AnimatedAlertDialog
import app.cart.DismissDialogClickListener
import coil.Coil
import app.soldedex.listeners.SoldeDexActionLambda
import app.soldedex.listeners.SoldeDexClickListener
import listeners.IpInternetObserverLambda
import app.soldedex.listeners.SoldeDexToggleListener
import app.soldedex.listeners.SoldeDexUnitLambda
import app.soldedex.listeners.MenuIpsToggleListener
import app.soldedex.listeners.SerialGponConfirmListener
import app.soldedex.listeners.SubmenuToggleListener
import androidx.viewbinding.ViewBindings as ViewFinder
import app.vivo2.state.ScreenConfig
import app.net.PushDataListeners
import app.net.MapConsumer
import org.koin.androidx.viewmodel.ext.android.viewModel
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import app.result.ActivityResultHandler
import app.lp.RouterSession
import app.order.ServiceState2 as ServiceState
import coil.transform.CircleCropTransformation as CircleTransformation
import android.text.format.Formatter
import app.jaldetix.actions.VendorItemClickListener
import app.view.ViewUtils
import app.order.flow.LoadOrder
import app.order.flow.TaskTrackingCoroutine
import app.order.flow.TrackingViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import kotlinx.coroutines.launch

/**
 * Also a MapConsumer, so PushDataListeners can hand it maps through accept. Many views share one
 * listener type, SoldeDexClickListener, SoldeDexActionLambda or IpInternetObserverLambda, built
 * with this activity and an integer. In the code here that integer is the only difference between
 * those handlers, so changing or reusing a number changes which handler a view gets.
 */
class SoldeDexActivity : BaseActivity(), MapConsumer {
    /**
     * Assigned at the end of onCreate, only after every view lookup has succeeded. Any method here
     * that reads it before that point throws UninitializedPropertyAccessException, and every other
     * method in this class reads it.
     */
    lateinit var binding: ActivityIpInternetBinding
    /**
     * Holds only the animator that animateProgress started most recently. Each call overwrites the
     * reference without cancelling the earlier animator. It stays null until an order with tasks
     * reaches the in-progress branch of updateOrderStatus.
     */
    var progressAnimator: ObjectAnimator? = null
    /**
     * Inserted into the greeting that updateOrderStatus shows when the order has no tasks. While
     * it is still null, the string template prints the word null in that greeting.
     */
    @JvmField var clientName: String? = null
    @JvmField
    var selectedVendor: B2BVendor? = null
    @JvmField
    var selectedModel: B2BModel? = null
    /**
     * Koin resolves the view model lazily on first access and scopes it to this activity's
     * ViewModelStore, so it survives configuration changes. Coroutines launched in its
     * viewModelScope are cancelled only when that store is cleared, not when the activity pauses
     * or stops.
     */
    val viewModel: TrackingViewModel by viewModel()
    /**
     * lazy runs the SoldeDexActionLambda initializer once, on the first read of value, and caches
     * the result. The default synchronized mode gives concurrent first reads the same instance.
     * Until something reads value, the initializer has not run.
     */
    @JvmField
    val facilitiesButtonLauncher = lazy(SoldeDexActionLambda(this, 0))
    @JvmField
    val ontButtonLauncher = lazy(SoldeDexActionLambda(this, 17))
    /**
     * Read only through dialogHelper below, which forces the lazy value and casts it to
     * AnimatedAlertDialog.
     */
    val dialogHelperHolder = lazy(SoldeDexActionLambda(this, 9))
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Calling registerForActivityResult later, for example
     * inside a click handler, throws IllegalStateException. Results of the ScanContract barcode
     * scan go to ActivityResultHandler, built with the integer 6 and this activity.
     */
    @JvmField
    val activityLauncher = registerForActivityResult(ScanContract(), ActivityResultHandler(6, this))

    /**
     * Each read forces the lazy holder and casts its value. If the initializer returns anything
     * other than an AnimatedAlertDialog, the ClassCastException surfaces at the first read of this
     * property, not when the activity is constructed.
     */
    val dialogHelper: AnimatedAlertDialog
        get() = dialogHelperHolder.value as AnimatedAlertDialog

    /**
     * Fills the single top status row, binding.statusPanel, which every call reuses, so each value
     * set here replaces the previous status. Example: setMainStatus("Finalizado", COMPLETED, null)
     * sets the title, shows the arrow, makes the time label INVISIBLE and tints the dot green.
     */
    fun setMainStatus(
        statusText: String,
        statusCode: String?,
        timeText: String?,
    ) {
        val statusPanel: MultiStateBinding = binding.statusPanel
        (statusPanel.tvStatusTitle as AppCompatTextView).setText(statusText)
        val imageView: AppCompatImageView = statusPanel.arrow as AppCompatImageView
        ViewUtils.show(imageView)
        val timeLabel = statusPanel.tvStatusTimeLabel
        // A null time and an empty time both hide the label. INVISIBLE rather than GONE keeps the
        // space the label takes in the layout.
        if (timeText != null && timeText.length != 0) {
            val textView = timeLabel as AppCompatTextView
            ViewUtils.show(textView)
            textView.setText(timeText)
        } else {
            (timeLabel as AppCompatTextView).setVisibility(View.INVISIBLE)
        }
        // The tint comes last because applyStatusTint first hides the cancelled icon and shows it
        // again only for CANCELLED.
        applyStatusTint(
            statusPanel.indicator as View,
            statusPanel.cancelledIcon as AppCompatImageView,
            statusCode,
        )
    }

    /**
     * Appends one history row for a task to auxPanel. Rows appear in call order, so the caller's
     * task order becomes the display order. Nothing here removes duplicates; updateOrderStatus and
     * rebuildStatusHistory clear auxPanel before adding, so repeated refreshes do not stack rows.
     */
    fun addStatusItem(
        statusText: String?,
        timeText: String?,
        statusCode: String?,
    ) {
        // With a null parent, the root's XML layout_ attributes are not turned into layout params
        // at inflation; addView below gives the row the container's default params instead.
        // attachToRoot must be false because there is no parent.
        val inflatedView = LayoutInflater.from(this).inflate(
            R.layout.order_status_item,
            null,
            false,
        )
        val multiStateBinding: MultiStateBinding = MultiStateBinding.bindStatusItem(inflatedView)
        // Unlike setMainStatus, the time label is shown even when timeText is null or empty, so
        // such a row shows an empty time label.
        val textView = multiStateBinding.tvStatusTimeLabel as AppCompatTextView
        textView.setText(timeText)
        (multiStateBinding.tvStatusTitle as AppCompatTextView).setText(statusText)
        ViewUtils.show(textView)
        // History rows always hide the arrow; only the main status row shows it.
        ViewUtils.hide(multiStateBinding.arrow as AppCompatImageView)
        applyStatusTint(
            multiStateBinding.indicator as View,
            multiStateBinding.cancelledIcon as AppCompatImageView,
            statusCode,
        )
        (binding.auxPanel as LinearLayoutCompat).addView(multiStateBinding.itemRoot)
    }

    /**
     * Swaps the main content for the info panel and pre-fills the panel's field with the Wi-Fi
     * gateway address. onBackPressed swaps back while this panel is visible. Each call sets the
     * two button listeners again.
     */
    fun showGatewayPanel() {
        // Esconde o conteúdo principal
        ViewUtils.hide(binding.mainContent)

        // Mostra o painel de informações do gateway
        ViewUtils.show(binding.infoPanel.root)

        // Preenche o valor da caixa de texto com o IP do gateway
        val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
        val gatewayIp: Int = wifiManager.dhcpInfo.gateway
        val formattedIp: String? = Formatter.formatIpAddress(gatewayIp)
        (binding.infoPanel.indicator as AppCompatEditText).setText(formattedIp)

        // Listeners dos botões do painel
        (binding.infoPanel.cancelledIcon as MaterialButton).setOnClickListener(
            SoldeDexClickListener(
                this,
                3,
            ),
        )
        (binding.infoPanel.arrow as MaterialButton).setOnClickListener(
            SoldeDexClickListener(
                this,
                4,
            ),
        )
    }

    /**
     * Wires the drawer menu held in binding.headerPanel: the header entries, the round photo and
     * the submenu rows, each row getting its own SoldeDexClickListener integer. A second call only
     * replaces listeners, since a view keeps one click listener, and enqueues the photo request
     * again.
     */
    fun setupMenuListeners() {
        val menuBinding: MenuBinding = binding.headerPanel
        (menuBinding.menuParameters as LinearLayoutCompat).setOnClickListener(
            SoldeDexClickListener(
                this,
                7,
            ),
        )
        val imageView: AppCompatImageView = menuBinding.ivMenuPhoto as AppCompatImageView
        // Set before the request so the loaded image fills the view instead of being scaled to fit
        // inside it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        // Carrega a foto do menu com recorte circular
        val imageLoader = Coil.imageLoader(imageView.context)
        val requestBuilder = ImageRequestBuilder(imageView.context)
        requestBuilder.data(R.drawable.ic_user)
        requestBuilder.target(imageView)
        requestBuilder.transformations(
            arrayOf(CircleTransformation()).asList())
        // enqueue is asynchronous, so the photo appears after this method returns.
        // R.drawable.ic_user is loaded through Coil with CircleCropTransformation, which turns it
        // into a circular bitmap.
        imageLoader.enqueue(requestBuilder.build())
        (menuBinding.constraintRoot as AppCompatImageView).setOnClickListener(
            SoldeDexClickListener(
                this,
                13,
            ),
        )
        // The submenu binding is nested in the header binding. SubmenuToggleListener receives both
        // bindings and is attached to the header's contentGroup.
        val menuBinding2: SubmenuBinding = menuBinding.submenuBinding as SubmenuBinding
        (menuBinding.contentGroup as LinearLayoutCompat).setOnClickListener(
            SubmenuToggleListener(
                menuBinding2,
                menuBinding,
                0,
            ),
        )
        (menuBinding2.firstOption as RelativeLayout).setOnClickListener(
            SoldeDexClickListener(
                this,
                14,
            ),
        )
        (menuBinding2.secondOption as RelativeLayout).setOnClickListener(
            SoldeDexClickListener(
                this,
                15,
            ),
        )
        menuBinding2.thirdOption.setOnClickListener(SoldeDexClickListener(this, 16))
        (menuBinding2.fourthOption as RelativeLayout).setOnClickListener(
            SoldeDexClickListener(
                this,
                17,
            ),
        )
        // Only upgrade orders, as ServiceState reports them, show the erb-up entry with its
        // separator and get a click listener. For any other order both views are hidden and the
        // entry has no listener from this method.
        if (ServiceState.isUpgradeOrder()) {
            ViewUtils.show(menuBinding2.menuErbUpContent as RelativeLayout)
            ViewUtils.show(menuBinding2.erbUpSeparator as View)
            (menuBinding2.menuErbUpContent as RelativeLayout).setOnClickListener(
                SoldeDexClickListener(
                    this,
                    18,
                ),
            )
        } else {
            ViewUtils.hide(menuBinding2.menuErbUpContent as RelativeLayout)
            ViewUtils.hide(menuBinding2.erbUpSeparator as View)
        }
        (menuBinding2.menuIpsContent as RelativeLayout).setOnClickListener(
            MenuIpsToggleListener(menuBinding2, 0),
        )
        (menuBinding2.seventhOption as RelativeLayout).setOnClickListener(
            SoldeDexClickListener(
                this,
                19,
            ),
        )
        (menuBinding2.eighthOption as RelativeLayout).setOnClickListener(
            SoldeDexClickListener(
                this,
                8,
            ),
        )
        (menuBinding2.ninthOption as RelativeLayout).setOnClickListener(
            SoldeDexClickListener(
                this,
                9,
            ),
        )
        (menuBinding2.tenthOption as RelativeLayout).setOnClickListener(
            SoldeDexClickListener(
                this,
                10,
            ),
        )
        (menuBinding2.eleventhOption as RelativeLayout).setOnClickListener(
            SoldeDexClickListener(
                this,
                11,
            ),
        )
        (menuBinding2.twelfthOption as RelativeLayout).setOnClickListener(
            SoldeDexClickListener(
                this,
                12,
            ),
        )
    }

    /**
     * Redraws the whole status area from RouterSession.orderDetail. It first sets the reset and
     * cancel listeners, returns all three progress tags to "stop" and clears auxPanel. Then
     * exactly one of four branches runs: completed, cancelled, tasks present, or no tasks. Because
     * completed and cancelled are tested first, such an order never reaches the progress
     * animation, whatever its task count.
     */
    fun updateOrderStatus() {
        // Botão de reset
        binding.buttonReset.setOnClickListener(SoldeDexClickListener(this@SoldeDexActivity, 1))

        // Botão de cancelar
        binding.buttonCancel.setOnClickListener(SoldeDexClickListener(this@SoldeDexActivity, 2))

        // Resetar estado das animações
        binding.progress1.tag = "stop"
        // animateProgress sets the chosen bar's tag to "progress". Resetting all three here means
        // a bar animated during an earlier refresh no longer carries that tag before a branch
        // picks the next one.
        binding.progress2.tag = "stop"
        binding.progress3.tag = "stop"

        // Limpa o histórico visual de status
        (binding.auxPanel as LinearLayoutCompat).removeAllViews()

        // Evita atualizar se estiver carregando
        if (binding.loadingView.visibility == View.VISIBLE) return

        // Reached only while the loading view is hidden. The early return above also skips the
        // summary card listener at the end of this method. The first branch tests this local
        // response, and the later branches read RouterSession.orderDetail again.
        val response = RouterSession.orderDetail
        // Branches are tested top to bottom. Example: status COMPLETED with three tasks takes the
        // first branch; any other status with three tasks takes the third; a null orderDetail, or
        // tasks that are null or empty, falls to the last branch.
        when {
            // Ordem concluída
            response?.status == Status.COMPLETED.value -> {
                // Atualiza progress bars
                binding.progress1.progress = 100
                binding.progress2.progress = 100
                binding.progress3.progress = 100

                setMainStatus(
                    statusText = "Finalizado",
                    statusCode = Status.COMPLETED.value,
                    timeText = null,
                )

                // This branch runs on every refresh that finds the order completed, so each run
                // builds and shows a new success dialog.
                val dialog = AlertDialogHelper(this, "Ordem finalizada com sucesso", true)
                dialog.setIcon(R.drawable.circle_step_success)
                dialog.setPositiveButton(
                    R.string.ok,
                    SoldeDexActionLambda(this@SoldeDexActivity, 7),
                )
                dialog.build().show()

                // asReversed is a reversed view over the list, not a copy. Every task becomes a
                // history row, including the newest one that rebuildStatusHistory would use as the
                // main status. Example: tasks [A, B, C] give rows C, B, A below the Finalizado
                // main status.
                RouterSession.orderDetail?.tasks?.asReversed()?.forEach {
                    addStatusItem(
                        statusText = it.description ?: "",
                        timeText = it.timeDiff,
                        statusCode = it.status,
                    )
                }
            }

            // Ordem cancelada
            RouterSession.orderDetail?.status == Status.CANCELLED.value -> {
                // All three bars are set straight to 100 without animation, as in the completed
                // branch.
                binding.progress1.progress = 100
                binding.progress2.progress = 100
                binding.progress3.progress = 100

                // Mirrors the completed branch, with a different SoldeDexActionLambda integer for
                // OK. Here the dialog is built and shown before the main status is set.
                // setMainStatus with CANCELLED tints the dot red and shows the cancelled icon.
                val dialog =
                    AlertDialogHelper(this, "Ordem cancelada com sucesso", true)
                dialog.setIcon(R.drawable.circle_step_success)
                dialog.setPositiveButton(
                    R.string.ok,
                    SoldeDexActionLambda(this@SoldeDexActivity, 8),
                )
                dialog.build().show()

                setMainStatus(
                    statusText = "Cancelado",
                    statusCode = Status.CANCELLED.value,
                    timeText = null,
                )

                // As in the completed branch, every task, newest first, becomes a history row.
                RouterSession.orderDetail?.tasks?.asReversed()?.forEach {
                    addStatusItem(
                        statusText = it.description ?: "",
                        timeText = it.timeDiff,
                        statusCode = it.status,
                    )
                }
            }

            // Ordem em andamento
            RouterSession.orderDetail?.tasks.isNullOrEmpty().not() -> {
                // The task count decides how far the row of bars has advanced. Example: 5 tasks
                // fill bars 1 and 2 and animate bar 3; 3 tasks fill bar 1 and animate bar 2; 1
                // task animates bar 1 only. No branch sets a bar back to 0, so bars this branch
                // leaves alone keep the progress they already had.
                when {
                    // The !! holds because the enclosing branch has just checked that tasks is
                    // neither null nor empty; it would throw only if orderDetail changed between
                    // those reads.
                    RouterSession.orderDetail?.tasks!!.size >= 4 -> {
                        binding.progress1.progress = 100
                        binding.progress2.progress = 100
                        animateProgress(binding.progress3)
                    }

                    RouterSession.orderDetail?.tasks!!.size >= 2 -> {
                        binding.progress1.progress = 100
                        animateProgress(binding.progress2)
                    }

                    else -> {
                        animateProgress(binding.progress1)
                    }
                }
                // Unlike the terminal branches, the newest task becomes the main status and only
                // the older tasks become rows.
                rebuildStatusHistory()
            }

            // Ordem sem histórico
            else -> {
                // With no tasks, the header becomes a greeting in purple with a blue dot and a
                // hidden time label and cancelled icon, set directly rather than through
                // applyStatusTint. setMainStatus never sets the text color, so the purple color
                // set here stays on the title after later refreshes.
                val statusPanel: MultiStateBinding = binding.statusPanel
                (statusPanel.tvStatusTitle as AppCompatTextView)
                    .setText("$clientName, prossiga com os procedimentos de configuração!!")
                (statusPanel.tvStatusTitle as AppCompatTextView).setTextColor(
                    getColorStateList(R.color.purple_text),
                )
                ViewUtils.show(statusPanel.arrow as AppCompatImageView)
                (statusPanel.cancelledIcon as AppCompatImageView).setVisibility(View.INVISIBLE)
                (statusPanel.indicator as View).setBackgroundTintList(
                    ContextCompat.getColorStateList(this, R.color.status_blue),
                )
                (statusPanel.tvStatusTimeLabel as AppCompatTextView).setVisibility(View.INVISIBLE)
            }
        }

        // Listener do card de resumo
        binding.summaryCard.setOnClickListener(
            SoldeDexToggleListener(
                this,
                binding,
            ),
        )
    }

    /**
     * Builds a new serial dialog on each call and keeps nothing in fields. It sets an optional
     * title, keeps the GPON serial field only when isCompare is true, fills the vendor and model
     * dropdowns from viewModel.items, and hands the confirm button to SerialGponConfirmListener
     * together with the dialog, the binding, isCompare and onConfirm.
     */
    fun showSerialDialog(
        title: String?,
        isCompare: Boolean,
        onConfirm: () -> Unit,
    ) {
        // Inflated without a parent; AlertDialog.Builder.setView attaches it to the dialog later.
        val dialogBinding = MultiLayoutBinding.inflate(LayoutInflater.from(this))
        // A null title leaves whatever text the layout already gives the title view.
        title?.let {
            // Define o título do dialog
            (dialogBinding.titleText as AppCompatTextView).text = it
        }

        // Sem isCompare, esconde o campo de serial GPON
        if (!isCompare) {
            // The field is only hidden, not removed, and SerialGponConfirmListener still receives
            // the whole binding together with isCompare.
            ViewUtils.hide(dialogBinding.edtSerialGpon as EditText)
        }

        // Botão para fechar o dialog
        val closeButton = dialogBinding.configButton as MaterialButton
        // A view keeps one click listener, so the DismissDialogClickListener set further down
        // replaces this one.
        closeButton.setOnClickListener(
            SoldeDexClickListener(
                this,
                0,
            ),
        )

        // Cria o dialog via AlertDialog.Builder
        val builder = AlertDialog.Builder(this)
        // The root is cast to CardView, so the layout's root must be a CardView or this line
        // throws ClassCastException.
        builder.setView(dialogBinding.rootView as CardView)
        val alertDialog = builder.create()

        // Deixa o fundo do dialog transparente
        val innerDrawable = ColorDrawable(Color.TRANSPARENT)
        // The transparent background is inset by 20 pixels on each side, which leaves that margin
        // around the card inside the dialog window.
        val insetDrawable = InsetDrawable(innerDrawable, 20)
        alertDialog.window?.setBackgroundDrawable(insetDrawable)

        // Needs the dialog instance, which exists only after create(), so it can only be attached
        // at this point in the method.
        closeButton.setOnClickListener(DismissDialogClickListener(alertDialog, 8))

        (dialogBinding.scannerButton as MaterialButton).setOnClickListener(
            SerialGponConfirmListener(
                alertDialog,
                isCompare,
                this,
                dialogBinding,
                onConfirm,
            ),
        )

        // Dropdowns para escolher fabricante e modelo do equipamento
        val modelDropdown: MaterialAutoCompleteTextView =
            dialogBinding.modelDropdown as MaterialAutoCompleteTextView
        val vendorDropdown: MaterialAutoCompleteTextView =
            dialogBinding.vendorDropdown as MaterialAutoCompleteTextView

        // Carrega fabricantes e seus modelos
        val vendors = viewModel.items

        // associate keys each vendor's models by vendor name; when two vendors share a name, the
        // later one's models win. Example: [V1 with m1, V1 with m2] gives {V1: [m2]}. A null items
        // list yields an empty map, so the vendor dropdown is empty, while VendorItemClickListener
        // still receives the null list.
        val models = vendors
            ?.associate { vendor ->
                vendor.name to vendor.models
            }
            ?: emptyMap()

        // Adapta o dropdown de fabricantes
        val color = ContextCompat.getColor(this, R.color.white)

        vendorDropdown.setDropDownBackgroundDrawable(ColorDrawable(color))

        // associate returns a LinkedHashMap, so vendor names keep the order they have in
        // viewModel.items, each name listed once.
        vendorDropdown.setSimpleItems(models.keys.toList().toTypedArray())

        vendorDropdown.setDropDownBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.white)),
        )

        // Listener que ao selecionar um fabricante, atualiza o dropdown de modelos
        vendorDropdown.setOnItemClickListener(
            VendorItemClickListener(
                this,
                vendors,
                modelDropdown,
                models,
                vendorDropdown,
                1,
            ),
        )

        // Exibe o dialog na tela
        alertDialog.show()
    }

    // Aplica cor e comportamento da bolinha de status
    fun applyStatusTint(
        dot: View,
        cancelledIcon: AppCompatImageView,
        statusCode: String?,
    ) {
        // Hidden first, so only the CANCELLED branch ends with the icon visible, even on a reused
        // row. A status code that matches none of the four values, or null, leaves the dot's
        // earlier tint as it was, so the reused main status panel keeps its previous color.
        ViewUtils.hide(cancelledIcon)
        when {
            statusCode == Status.IN_PROGRESS.value ->
                dot.backgroundTintList = ContextCompat.getColorStateList(this, R.color.status_blue)

            // FAILED and CANCELLED share the red tint; only the cancelled icon tells them apart.
            statusCode == Status.FAILED.value ->
                dot.backgroundTintList = ContextCompat.getColorStateList(this, R.color.status_red)

            statusCode == Status.CANCELLED.value -> {
                dot.backgroundTintList = ContextCompat.getColorStateList(this, R.color.status_red)
                ViewUtils.show(cancelledIcon)
            }

            statusCode == Status.COMPLETED.value ->
                dot.backgroundTintList = ContextCompat.getColorStateList(this, R.color.status_green)
        }
    }

    /**
     * ObjectAnimator drives the bar's "progress" property through setProgress(int) from 0 to 100
     * over 1000 ms at a constant rate, so at 500 ms the bar reads 50. The tag becomes "progress"
     * here, and updateOrderStatus sets it back to "stop". OltProgressAnimatorListener receives
     * this activity, the bar and the integer 1.
     */
    fun animateProgress(progressBar: LinearProgressIndicator) {
        progressBar.tag = "progress"
        // The field is overwritten here and the previous animator keeps running, so two calls in a
        // row can animate two bars at the same time.
        this.progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100)
        this.progressAnimator?.setDuration(1000L)
        this.progressAnimator?.setInterpolator(LinearInterpolator())
        this.progressAnimator?.addListener(
            OltProgressAnimatorListener(
                this,
                progressBar,
                1,
            ),
        )
        this.progressAnimator?.start()
    }

    /**
     * Abre o fluxo de configuração do roteador
     */
    /** The ONT step: the serial dialog; [onConfirm] runs after a confirmed serial, when given. */
    fun handleNextStep(title: String?, isCompare: Boolean, onConfirm: (() -> Unit)?) =
        showSerialDialog(title, isCompare, onConfirm ?: {})

    /** The router step of a facility that is not LIGHT (the click groups' name for openRouterSetup). */
    fun openConfiguration(isAutomatic: Boolean) = openRouterSetup(isAutomatic)

    /** The HGU configuration of a LIGHT facility: the gateway panel, its address read from the HGU's Wi-Fi. */
    fun startHguConfiguration() = showGatewayPanel()

    /**
     * Picks the router step by facility category. LIGHT stays on this screen and opens the gateway
     * panel; any other category, and a null facilities object, starts the HPSD screen from
     * ScreenConfig with isAutomatic. In both cases the PRE_ROUTER task is then reported
     * IN_PROGRESS through TaskTrackingCoroutine in viewModelScope, which this activity pausing
     * does not cancel.
     */
    fun openRouterSetup(isAutomatic: Boolean) {
        // Verifica qual tipo de instalação: facilities LIGHT ou não
        if (ServiceState.facilities?.category == "LIGHT") {
            // Fluxo LIGHT, mostra o painel de gateway
            showGatewayPanel()
        } else {
            startActivity(
                ScreenConfig.createIntent(
                    this,
                    TrackingType.HPSD,
                    isAutomatic,
                ),
            )
        }

        // Atualiza status da tarefa de pré-configuração do Router para "IN_PROGRESS"
        viewModel.viewModelScope.launch(
            block = TaskTrackingCoroutine(
                viewModel,
                TaskType.PRE_ROUTER,
                Status.IN_PROGRESS,
                null,
            ),
        )
    }

    /**
     * Called from the in-progress branch of updateOrderStatus. Reversing the tasks makes the last
     * one index 0 and the main status, and each earlier task a row below it. Example: tasks
     * [PRE_ROUTER completed, CONFIG in progress] give CONFIG as main status with its
     * currentTimeDiff and one row for PRE_ROUTER with its timeDiff. It clears auxPanel itself, so
     * it also works when called alone.
     */
    fun rebuildStatusHistory() {
        // Limpa qualquer status anterior antes de reconstruir a lista visual
        (binding.auxPanel as LinearLayoutCompat).removeAllViews()

        // Percorre as tarefas da ordem atual em ordem inversa
        RouterSession.orderDetail?.tasks?.asReversed()?.forEachIndexed { index, result ->
            var timeToShow = result.timeDiff

            // Se a tarefa é do tipo CONFIG/PROGRAMMING/CONFIG_LP/CERTIFICATION e ainda está em andamento,
            // mostra o tempo parcial (currentTimeDiff) em vez do tempo final (timeDiff)
            if (
                (
                    result.taskType == TaskType.CONFIG.value ||
                        result.taskType == TaskType.PROGRAMMING.value ||
                        result.taskType == TaskType.CONFIG_LP_ROUTER.value ||
                        result.taskType == TaskType.CONFIG_LP.value ||
                        result.taskType == TaskType.CERTIFICATION.value
                    ) &&
                result.status == Status.IN_PROGRESS.value
            ) {
                // Only these five task types, and only while IN_PROGRESS, show the running time.
                // Other tasks keep timeDiff. A null timeDiff hides the time on the main status but
                // leaves an empty label on a row.
                timeToShow = result.currentTimeDiff
            }

            // Decide se mostra como status principal (primeira task) ou no histórico (demais)
            if (index == 0) {
                setMainStatus(
                    statusText = result.description ?: "",
                    statusCode = result.status,
                    timeText = timeToShow,
                )
            } else {
                addStatusItem(
                    statusText = result.description ?: "",
                    timeText = timeToShow,
                    statusCode = result.status,
                )
            }
        }
    }

    /**
     * Every delivered map triggers a full order reload, and the map's contents are ignored, so any
     * push has the same effect whatever keys it carries.
     */
    override fun accept(map: Map<String, String>) {
        viewModel.loadOrderDetails()
    }

    /**
     * Reloads the order each time the screen comes back to the foreground, then registers with
     * PushDataListeners. The unregister in onPause pairs with this registration across each resume
     * and pause.
     */
    override fun onResume() {
        super.onResume()

        val context = this

        val viewModel = viewModel

        // Runs on every resume, including the first one right after onCreate, which has already
        // launched LoadOrder.
        viewModel.loadOrderDetails()

        // Registra esta tela como ouvinte
        PushDataListeners.register(context)

        if (viewModel.isLightFacility()) {
            binding
            val facilities = ServiceState.facilities
        } else {
            binding
        }
    }

    /**
     * Unregisters the same instance that onResume registered.
     */
    override fun onPause() {
        super.onPause()

        // Remove o registro desta tela como ouvinte
        PushDataListeners.unregister(this)
    }

    /**
     * onDestroy also runs on configuration changes such as rotation, so ServiceState is cleared
     * then too, before the recreated activity runs onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Limpa tudo que foi gravado no ServiceState
        ServiceState.clearState()
    }

    /**
     * Inflates activity_ip_internet without a parent and finds each view with
     * ViewBindings.findChildViewById, which searches the subtree below the given root. Any missing
     * required view throws NullPointerException naming the resource, so a layout mismatch fails
     * when the screen opens. binding is assigned only after every lookup, followed by
     * setContentView, the observers and LoadOrder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingView = layoutInflater.inflate(R.layout.activity_ip_internet, null, false)

        // Bind manual das views do layout
        val content = ViewFinder.findChildViewById(bindingView, R.id.act_content) as LinearLayoutCompat?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.act_content)}",
                )
            }
        val cardStatus = ViewFinder.findChildViewById(bindingView, R.id.card_status) as CardView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.card_status)}",
                )
            }
        val catTitle = ViewFinder.findChildViewById(bindingView, R.id.cat_title) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.cat_title)}",
                )
            }
        val catValue = ViewFinder.findChildViewById(bindingView, R.id.cat_value) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.cat_value)}",
                )
            }
        val categoriaContent =
            ViewFinder.findChildViewById(bindingView, R.id.categoria_content) as LinearLayoutCompat?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.categoria_content)}",
                    )
                }
        val configurationBoard =
            ViewFinder.findChildViewById(bindingView, R.id.configuration_board) as ConstraintLayout?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.configuration_board)}",
                    )
                }
        // Kept as a plain View because it serves both as the search root for the nested lookups
        // below and, cast to LinearLayout, as the root of ConfigurationStepsBinding.
        val configurationServiceContent =
            ViewFinder.findChildViewById<View>(bindingView, R.id.configuration_service_content)
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.configuration_service_content)}",
                    )
                }
        // Searching inside configurationServiceContent instead of the whole tree limits the id
        // lookup to that one container.
        val certificationContent =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.certification_content) as CardView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.certification_content)}",
                    )
                }
        val finishContent =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.finish_content) as CardView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.finish_content)}",
                    )
                }
        val icArrowCertification =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.ic_arrow_certification) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.ic_arrow_certification)}",
                    )
                }
        val icArrowService =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.ic_arrow_service) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.ic_arrow_service)}",
                    )
                }
        val icArrowWfm =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.ic_arrow_wfm) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.ic_arrow_wfm)}",
                    )
                }
        val ivIconCertification =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.iv_icon_certification) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.iv_icon_certification)}",
                    )
                }
        val ivIconService =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.iv_icon_service) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.iv_icon_service)}",
                    )
                }
        val ivIconWfm =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.iv_icon_wfm) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.iv_icon_wfm)}",
                    )
                }
        val serviceContent =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.service_content) as CardView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.service_content)}",
                    )
                }
        val tvNameCertification =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.tv_name_certification) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.tv_name_certification)}",
                    )
                }
        val tvNameService =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.tv_name_service) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.tv_name_service)}",
                    )
                }
        val tvNameWfm =
            ViewFinder.findChildViewById(configurationServiceContent, R.id.tv_name_wfm) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${configurationServiceContent.resources.getResourceName(R.id.tv_name_wfm)}",
                    )
                }
        // The cast to LinearLayout throws ClassCastException if that container's root is another
        // view type.
        val configurationServiceBinding = ConfigurationStepsBinding(
            configurationServiceContent as LinearLayout,
            certificationContent,
            finishContent,
            ivIconService,
            serviceContent,
            tvNameService,
        )
        val inflatedView = ViewFinder.findChildViewById<View>(bindingView, R.id.first_status)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.first_status)}",
                )
            }
        // Bound with bindStatusItem, the same binder addStatusItem uses for history rows, so the
        // main status and the rows share one structure.
        val firstStatusContent = MultiStateBinding.bindStatusItem(inflatedView)
        val idVantiveContent =
            ViewFinder.findChildViewById(bindingView, R.id.id_vantive_content) as LinearLayoutCompat?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.id_vantive_content)}",
                    )
                }
        // The layout root must be a DrawerLayout for this cast; the same view fills two slots of
        // the binding constructor.
        val rootContainer = bindingView as DrawerLayout
        val ivIcon = ViewFinder.findChildViewById(bindingView, R.id.iv_icon) as AppCompatImageView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.iv_icon)}",
                )
            }
        val loading = ViewFinder.findChildViewById(bindingView, R.id.loading) as Loading?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.loading)}",
                )
            }
        val loginContainer = ViewFinder.findChildViewById<View>(bindingView, R.id.login_content)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.login_content)}",
                )
            }
        val loginContent = MultiStateBinding.bindLogin(loginContainer)
        val mainContent = ViewFinder.findChildViewById(bindingView, R.id.main_content) as ConstraintLayout?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.main_content)}",
                )
            }
        val inflatedView2 = ViewFinder.findChildViewById<View>(bindingView, R.id.menu_drawer)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.menu_drawer)}",
                )
            }
        // The menu drawer gets its own MenuBinding, which setupMenuListeners later reads as
        // headerPanel.
        val menuContentContainer = MenuBinding.bind(inflatedView2)
        val modelContent = ViewFinder.findChildViewById(bindingView, R.id.model_content) as LinearLayoutCompat?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.model_content)}",
                )
            }
        val naturezaContent =
            ViewFinder.findChildViewById(bindingView, R.id.natureza_content) as LinearLayoutCompat?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.natureza_content)}",
                    )
                }
        val naturezaTitle =
            ViewFinder.findChildViewById(bindingView, R.id.natureza_title) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.natureza_title)}",
                    )
                }
        val naturezaValue =
            ViewFinder.findChildViewById(bindingView, R.id.natureza_value) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.natureza_value)}",
                    )
                }
        val navigationMenu = ViewFinder.findChildViewById(bindingView, R.id.navigationView) as NavigationView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.navigationView)}",
                )
            }
        val preConfigurationContent =
            ViewFinder.findChildViewById<View>(bindingView, R.id.pre_configuration_content)
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.pre_configuration_content)}",
                    )
                }
        // Ids such as ic_arrow_ont, iv_icon_ont, ont_content and router_content exist in both
        // pre_configuration_content and pre_configuration_light_content. Searching inside each
        // container returns that container's copy, where a search from the root would return the
        // first match in the tree.
        val facilitiesContent =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.facilities_content) as CardView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.facilities_content)}",
                    )
                }
        val icArrowFacilities =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.ic_arrow_facilities) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.ic_arrow_facilities)}",
                    )
                }
        val icArrowOnt =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.ic_arrow_ont) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.ic_arrow_ont)}",
                    )
                }
        val icArrowRouter =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.ic_arrow_router) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.ic_arrow_router)}",
                    )
                }
        val ivIconFacilities =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.iv_icon_facilities) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.iv_icon_facilities)}",
                    )
                }
        val ivIconOnt =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.iv_icon_ont) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.iv_icon_ont)}",
                    )
                }
        val ivIconRouter =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.iv_icon_router) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.iv_icon_router)}",
                    )
                }
        val ontContent =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.ont_content) as CardView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.ont_content)}",
                    )
                }
        val routerContent =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.router_content) as CardView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.router_content)}",
                    )
                }
        val tvNameFacilities =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.tv_name_facilities) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.tv_name_facilities)}",
                    )
                }
        val tvNameOnt =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.tv_name_ont) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.tv_name_ont)}",
                    )
                }
        val tvNameRouter =
            ViewFinder.findChildViewById(preConfigurationContent, R.id.tv_name_router) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationContent.resources.getResourceName(R.id.tv_name_router)}",
                    )
                }
        val preConfigurationBinding = ConfigurationStepsBinding(
            preConfigurationContent as LinearLayout,
            facilitiesContent,
            ivIconOnt,
            ontContent,
            routerContent,
            tvNameOnt,
        )
        val preConfigurationContentList =
            ViewFinder.findChildViewById(bindingView, R.id.pre_configuration_content_list) as LinearLayout?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.pre_configuration_content_list)}",
                    )
                }
        val preConfigurationLightContent =
            ViewFinder.findChildViewById<View>(bindingView, R.id.pre_configuration_light_content)
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.pre_configuration_light_content)}",
                    )
                }
        // Same ids as the standard block above, resolved here inside the light container.
        val icArrowOntLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.ic_arrow_ont) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.ic_arrow_ont)}",
                    )
                }
        val icArrowRouterLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.ic_arrow_router) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.ic_arrow_router)}",
                    )
                }
        val icArrowValidLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.ic_arrow_valid) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.ic_arrow_valid)}",
                    )
                }
        val ivIconOntLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.iv_icon_ont) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.iv_icon_ont)}",
                    )
                }
        val ivIconRouterLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.iv_icon_router) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.iv_icon_router)}",
                    )
                }
        val ivIconValidLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.iv_icon_valid) as AppCompatImageView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.iv_icon_valid)}",
                    )
                }
        val ontContentLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.ont_content) as CardView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.ont_content)}",
                    )
                }
        val routerContentLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.router_content) as CardView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.router_content)}",
                    )
                }
        val tvNameOntLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.tv_name_ont) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.tv_name_ont)}",
                    )
                }
        val tvNameRouterLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.tv_name_router) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.tv_name_router)}",
                    )
                }
        val tvNameValidLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.tv_name_valid) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.tv_name_valid)}",
                    )
                }
        val validContentLight =
            ViewFinder.findChildViewById(preConfigurationLightContent, R.id.valid_content) as CardView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${preConfigurationLightContent.resources.getResourceName(R.id.valid_content)}",
                    )
                }
        // The light steps container must be a HorizontalScrollView for this cast.
        val preConfigurationLightBinding = LightStepsBinding(
            preConfigurationLightContent as HorizontalScrollView,
            icArrowOntLight,
            icArrowRouterLight,
            icArrowValidLight,
            ivIconOntLight,
            ivIconRouterLight,
            ivIconValidLight,
            ontContentLight,
            routerContentLight,
            tvNameOntLight,
            tvNameRouterLight,
            tvNameValidLight,
            validContentLight,
        )
        // These three bars are the ones updateOrderStatus fills or animates according to the task
        // count.
        val progress1 = ViewFinder.findChildViewById(bindingView, R.id.progress_1) as LinearProgressIndicator?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.progress_1)}",
                )
            }
        val progress2 = ViewFinder.findChildViewById(bindingView, R.id.progress_2) as LinearProgressIndicator?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.progress_2)}",
                )
            }
        val progress3 = ViewFinder.findChildViewById(bindingView, R.id.progress_3) as LinearProgressIndicator?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.progress_3)}",
                )
            }
        val progressContent =
            ViewFinder.findChildViewById(bindingView, R.id.progress_content) as LinearLayoutCompat?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.progress_content)}",
                    )
                }
        val redeContent = ViewFinder.findChildViewById(bindingView, R.id.rede_content) as LinearLayoutCompat?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.rede_content)}",
                )
            }
        val redeTitle = ViewFinder.findChildViewById(bindingView, R.id.rede_title) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.rede_title)}",
                )
            }
        val redeValue = ViewFinder.findChildViewById(bindingView, R.id.rede_value) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.rede_value)}",
                )
            }
        val rlButtonContent =
            ViewFinder.findChildViewById(bindingView, R.id.rl_button_content) as RelativeLayout?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.rl_button_content)}",
                    )
                }
        val scSoldeDexContent =
            ViewFinder.findChildViewById(bindingView, R.id.sc_ip_internet_content) as ScrollView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.sc_ip_internet_content)}",
                    )
                }
        val separator1 = ViewFinder.findChildViewById<View>(bindingView, R.id.separator_1)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.separator_1)}",
                )
            }
        val separator1_2 = ViewFinder.findChildViewById<View>(bindingView, R.id.separator_1_2)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.separator_1_2)}",
                )
            }
        val separator2 = ViewFinder.findChildViewById<View>(bindingView, R.id.separator_2)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.separator_2)}",
                )
            }
        val separator3 = ViewFinder.findChildViewById<View>(bindingView, R.id.separator_3)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.separator_3)}",
                )
            }
        val slidContent = ViewFinder.findChildViewById(bindingView, R.id.slid_content) as LinearLayoutCompat?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.slid_content)}",
                )
            }
        val statusHistoryContent =
            ViewFinder.findChildViewById(bindingView, R.id.status_history_content) as LinearLayoutCompat?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.status_history_content)}",
                    )
                }
        val techContent = ViewFinder.findChildViewById(bindingView, R.id.tech_content) as LinearLayoutCompat?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tech_content)}",
                )
            }
        val toolbar = ViewFinder.findChildViewById(bindingView, R.id.toolbar) as HeaderSmall?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.toolbar)}",
                )
            }
        val tvActId = ViewFinder.findChildViewById(bindingView, R.id.tv_act_id) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_act_id)}",
                )
            }
        val tvActType = ViewFinder.findChildViewById(bindingView, R.id.tv_act_type) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_act_type)}",
                )
            }
        val tvCancel = ViewFinder.findChildViewById(bindingView, R.id.tv_cancel) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_cancel)}",
                )
            }
        val tvClientName = ViewFinder.findChildViewById(bindingView, R.id.tv_client_name) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_client_name)}",
                )
            }
        val tvClientNameTitle =
            ViewFinder.findChildViewById(bindingView, R.id.tv_client_name_title) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_client_name_title)}",
                    )
                }
        val tvDesignador = ViewFinder.findChildViewById(bindingView, R.id.tv_designador) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_designador)}",
                )
            }
        val tvDetail = ViewFinder.findChildViewById(bindingView, R.id.tv_detail) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_detail)}",
                )
            }
        val tvIdVantiveTitle =
            ViewFinder.findChildViewById(bindingView, R.id.tv_id_vantive_title) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_id_vantive_title)}",
                    )
                }
        val tvLocalConfigurationTitle =
            ViewFinder.findChildViewById(bindingView, R.id.tv_local_configuration_title) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_local_configuration_title)}",
                    )
                }
        val tvOrderId = ViewFinder.findChildViewById(bindingView, R.id.tv_order_id) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_order_id)}",
                )
            }
        val tvOrderType = ViewFinder.findChildViewById(bindingView, R.id.tv_order_type) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_order_type)}",
                )
            }
        val tvPreConfigurationTitle =
            ViewFinder.findChildViewById(bindingView, R.id.tv_pre_configuration_title) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_pre_configuration_title)}",
                    )
                }
        val tvSeeMore = ViewFinder.findChildViewById(bindingView, R.id.tv_see_more) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_see_more)}",
                )
            }
        val tvServiceTitle =
            ViewFinder.findChildViewById(bindingView, R.id.tv_service_title) as AppCompatTextView?
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_service_title)}",
                    )
                }
        val tvTechTitle = ViewFinder.findChildViewById(bindingView, R.id.tv_tech_title) as AppCompatTextView?
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ${bindingView.resources.getResourceName(R.id.tv_tech_title)}",
                )
            }

        // The arguments are positional, so their order must match the ActivityIpInternetBinding
        // constructor exactly; rootContainer fills two slots.
        binding = ActivityIpInternetBinding(
            rootContainer,
            content,
            cardStatus,
            catTitle,
            catValue,
            configurationServiceBinding,
            firstStatusContent,
            rootContainer,
            loading,
            loginContent,
            mainContent,
            menuContentContainer,
            modelContent,
            naturezaValue,
            preConfigurationBinding,
            preConfigurationContentList,
            preConfigurationLightBinding,
            progress1,
            progress2,
            progress3,
            progressContent,
            redeTitle,
            redeValue,
            rlButtonContent,
            scSoldeDexContent,
            separator2,
            separator3,
            statusHistoryContent,
            techContent,
            toolbar,
            tvActId,
            tvActType,
            tvCancel,
            tvClientName,
            tvDesignador,
            tvDetail,
            tvIdVantiveTitle,
            tvOrderId,
            tvOrderType,
            tvSeeMore,
        )
        // The inflated DrawerLayout becomes the content view before any observer is attached.
        setContentView(binding.drawerRoot)
        // LiveData observers registered in onCreate receive values only once the activity is at
        // least STARTED and are removed at DESTROYED. Each one gets the same
        // IpInternetObserverLambda type with its own integer.
        viewModel.resultLiveData.observe(this@SoldeDexActivity, IpInternetObserverLambda(this, 0))
        viewModel.bandLiveData.observe(this@SoldeDexActivity, IpInternetObserverLambda(this, 1))
        viewModel.placeLiveData.observe(this@SoldeDexActivity, IpInternetObserverLambda(this, 2))
        viewModel.ownerLiveData.observe(this@SoldeDexActivity, IpInternetObserverLambda(this, 3))
        viewModel.accessLiveData.observe(this@SoldeDexActivity, IpInternetObserverLambda(this, 4))
        viewModel.statusLiveData.observe(this@SoldeDexActivity, IpInternetObserverLambda(this, 5))
        viewModel.orderStatusLiveData.observe(this@SoldeDexActivity, IpInternetObserverLambda(this, 6))
        viewModel.facilitiesLiveData.observe(this@SoldeDexActivity, IpInternetObserverLambda(this, 7))

        // LoadOrder runs in viewModelScope with two null arguments, so leaving the screen through
        // a configuration change does not cancel it.
        viewModel.viewModelScope.launch(
            block = LoadOrder(
                viewModel,
                null,
                null,
            ),
        )
    }

    /**
     * Back first closes the gateway panel and shows the main content again. Only from the main
     * content does it show the confirmation dialog. super.onBackPressed is not called in either
     * path, so pressing back never finishes the activity through the default handling.
     */
    override fun onBackPressed() {
        if (binding.infoPanel.root.visibility == View.VISIBLE) {
            // Voltar para o conteúdo principal
            ViewUtils.show(binding.mainContent)
            ViewUtils.hide(binding.infoPanel.root)
        } else {
            val dialog = AlertDialogHelper(
                this,
                "Ao retornar à tela Home  perderá todas as configurações, prosseguir?",
                false,
            )
            dialog.setPositiveButton(
                "Sim",
                SoldeDexActionLambda(this@SoldeDexActivity, 10),
            )
            dialog.setNegativeButton(
                "Não",
                SoldeDexUnitLambda.FIRST,
            )
            dialog.build().show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * createIntent builds an explicit Intent with no extras; onCreate reads no extras and takes
     * the order from RouterSession and ServiceState.
     */
    companion object : NavigationHelper() {
        fun createIntent(context: android.content.Context) = android.content.Intent(context, SoldeDexActivity::class.java)
    }
}

/** Whether the order's facilities are LIGHT (read from the shared facilities). */
fun TrackingViewModel.isLightFacility() = TrackingViewModel.isLightFacility()
