/*
 * Runs a screen that lists room cards in a RecyclerView backed by a WifiCertAdapter and lets the
 * user add rooms through an animated floating-action menu and a naming dialog. onCreate inflates
 * the binding, gets the location client, attaches an indexed SolsaDexClickListener to each button,
 * observes three view-model LiveData streams through SolsaDexHandler instances, then builds the
 * adapter and closes the menu. openFabMenu and closeFabMenu share the fabMenuOpen flag and run
 * mirrored animations. Lifecycle changes and menu moves are logged to Analytics.
 */
package br.com.fenvedor.magictool.features.solsadex

import android.os.Bundle
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import com.google.android.gms.location.LocationServices
import extensions.hide
import app.solsadex.CertificationFieldSetter
import app.solsadex.DismissDialogListener
import app.solsadex.HeatMapArgLambda
import app.solsadex.SolsaDexClickListener
import app.solsadex.SolsaDexHandler
import app.solsadex.SolsaDexViewModel
import app.solsadex.RoomDialogCancelListener
import app.solsadex.RoomDialogConfirmListener
import app.solsadex.WifiCertAdapter
import app.navigation.NavigationItemListener
import com.google.android.gms.location.FusedLocationProviderClient
import app.ads.ObserverWrapper as ObserverAdapter
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.ui2.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverHeatMapResponseModel
import br.com.fenvedor.magictool.databinding.ActivitySolsaDexBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SolsaDexActivity : BaseActivity() {

    /**
     * Set first in onCreate; every listener, animation and dialog helper reads it, so none may run
     * before onCreate.
     */
    lateinit var binding: ActivitySolsaDexBinding
    /**
     * Assigned in onCreate and read back through mFusedLocationClient.
     */
    lateinit var tracker: FusedLocationProviderClient

    /**
     * Starts at DEFAULT_FLAG, which is 0.
     */
    var mode = DEFAULT_FLAG
    @JvmField
    var fabMenuOpen = false

    /** The id given to the last room card added (each new card takes the next). */
    var uuid = 0

    /**
     * Koin resolves the view model on first access, bound to this activity's ViewModelStore, so it
     * survives configuration changes.
     */
    val viewModelLazy = viewModel<SolsaDexViewModel>()

    /**
     * Throws ClassCastException if the initializer returns any other
     * type.
     */
    val viewModel: SolsaDexViewModel
        get() = viewModelLazy.value

    /**
     * Assigned in onCreate with an empty list; roomsAdapter returns this same instance.
     */
    lateinit var adapter: WifiCertAdapter

    /** The rooms' card list (adapter), under the name the measurement handler reads. */
    val roomsAdapter: WifiCertAdapter
        get() = adapter

    /** The location client (tracker), under the name the measurement handler reads. */
    val mFusedLocationClient: FusedLocationProviderClient
        get() = tracker
    /**
     * The initializer runs once, on the first read of value, which happens when the adapter is
     * built in onCreate.
     */
    val heatMap = lazy(HeatMapArgLambda(this, 0))

    /**
     * Each label is both the default text of the naming dialog and the caption beside its menu
     * button, so editing one changes both.
     */
    val bedroomLabel = "Quarto"

    val bathroomLabel = "Banheiro"

    val kitchenLabel = "Cozinha"

    val externalAreaLabel = "Área Externa"

    val livingRoomLabel = "Sala"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySolsaDexBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tracker = LocationServices.getFusedLocationProviderClient(this)

        with(binding) {
            bottomNavigationView.background = null
            btSort.hide()
            // Builds a new HeatMapArgLambda with index 1 and invokes it at once, unlike the lazy
            // heatMap, which keeps the instance made with index 0.
            header.setOnBackClickListener { HeatMapArgLambda(this@SolsaDexActivity, 1).invoke() }
            // One listener class serves every button, and the index chosen here (0 to 8) selects
            // the action, so each index must stay paired with its view.
            btSort.setOnClickListener(SolsaDexClickListener(this@SolsaDexActivity, 0))
            btRestore.setOnClickListener(SolsaDexClickListener(this@SolsaDexActivity, 1))

            ivEmptyState.setOnClickListener(SolsaDexClickListener(this@SolsaDexActivity, 2))
            fabBedroom.setOnClickListener(SolsaDexClickListener(this@SolsaDexActivity, 3))
            fabBathroom.setOnClickListener(SolsaDexClickListener(this@SolsaDexActivity, 4))
            fabKitchen.setOnClickListener(SolsaDexClickListener(this@SolsaDexActivity, 5))
            fabLivingRoom.setOnClickListener(SolsaDexClickListener(this@SolsaDexActivity, 6))
            fabExternalArea.setOnClickListener(SolsaDexClickListener(this@SolsaDexActivity, 7))
            fabMenu.setOnClickListener(SolsaDexClickListener(this@SolsaDexActivity, 8))
            bottomNavigationView.setOnItemSelectedListener(NavigationItemListener(5, this@SolsaDexActivity))
        }

        // Each LiveData is wrapped with 20 and a handler index (3, 4 or 5). LiveData delivers only
        // to STARTED observers, so these handlers first run after onCreate returns, when the
        // adapter already exists.
        viewModel.heatMap.observe(this, ObserverAdapter(20, SolsaDexHandler(this, 3)))

        viewModel.cards.observe(this, ObserverAdapter(20, SolsaDexHandler(this, 4)))

        viewModel.discoveryResult.observe(this, ObserverAdapter(20, SolsaDexHandler(this, 5)))

        // Reading heatMap.value here forces its one-time initialisation. If the result is not an
        // ExecCertDiscoverHeatMapResponseModel, the cast throws.
        adapter = WifiCertAdapter(
            arrayListOf<CardWifiCertification>(),
            heatMap.value as ExecCertDiscoverHeatMapResponseModel
        )
        // Item and retry clicks use shared constants, while email clicks go to a handler tied to
        // this activity with index 2.
        adapter.onItemClick = CertificationFieldSetter.ON_ITEM_CLICK
        adapter.onEmailClick = SolsaDexHandler(this, 2)
        adapter.onRetryClick = CertificationFieldSetter.ON_RETRY_CLICK

        with(binding) {
            rvPlaces.adapter = adapter
            rvPlaces.layoutManager = LinearLayoutManager(this@SolsaDexActivity)
        }

        // Leaves the menu in its closed state at startup, and this also logs a menu-close event.
        closeFabMenu()
    }

    override fun onPause() {
        super.onPause()
        Analytics.getInstance().client.logEvent(null, "house_certification_on_pause", null, false)
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().client.logEvent(null, "house_certification_on_resume", null, false)
    }

    /**
     * A one-button dialog titled with the app name, whose button uses DismissDialogListener(2).
     */
    fun showMessage(message: String) {
        val builder = DialogBuilder(this)
        builder.setTitle(R.string.app_name)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, DismissDialogListener(2))
        builder.create().show()
    }

    /**
     * Closes the menu before showing the dialog. The layout is inflated with no parent, so its
     * root's XML layout params are not applied.
     */
    fun promptPlaceName(place: CardWifiCertification.Place) {
        closeFabMenu()
        val view = layoutInflater.inflate(R.layout.dialog_text, null)

        val editText = view.findViewById<AppCompatEditText>(R.id.text)
        // Used as an expression, this when must cover every Place value, so adding one to the enum
        // stops compilation until a label is added here.
        editText.setText(
            when (place) {
                CardWifiCertification.Place.BEDROOM -> bedroomLabel
                CardWifiCertification.Place.BATHROOM -> bathroomLabel
                CardWifiCertification.Place.KITCHEN -> kitchenLabel
                CardWifiCertification.Place.EXTERNAL_AREA -> externalAreaLabel
                CardWifiCertification.Place.LIVING_ROOM -> livingRoomLabel
            }
        )
        val builder = DialogBuilder(this)
        builder.setTitle(R.string.inform_the_name)
        // Custom content view of the dialog
        builder.setView(view)
        // The confirm listener gets the field and the place, and reads the name from the field.
        // The cancel listener gets the field and 0.
        builder.setPositiveButton(android.R.string.ok, RoomDialogConfirmListener(this, editText, place))
        builder.setNegativeButton(R.string.cancel, RoomDialogCancelListener(this, editText, 0))

        // The dialog is shown before focus is requested and the keyboard is forced open.
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        builder.create().show()
        editText.requestFocus()
        val immanager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        immanager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Rotates the main button to 135° over 300 ms with an overshoot. withLayer uses a hardware
     * layer only while the animation runs.
     */
    fun openFabMenu() {
        Analytics.getInstance().client.logEvent(null, "house_certification_fab_menu_open", null, false)
        fabMenuOpen = true
        binding.fabMenu.animate()
            .rotation(135F)
            .withLayer()
            .setDuration(300)
            .setInterpolator(OvershootInterpolator())
            .start()
        binding.apply {
            // All five containers rise by the same standard_70 distance. ViewPropertyAnimator
            // starts by itself on the next frame, so no start call is needed.
            clFab1.animate()
                .translationY(-resources.getDimension(R.dimen.standard_70))
            clFab2.animate()
                .translationY(-resources.getDimension(R.dimen.standard_70))
            clFab3.animate()
                .translationY(-resources.getDimension(R.dimen.standard_70))
            clFab4.animate()
                .translationY(-resources.getDimension(R.dimen.standard_70))
            clFab5.animate()
                .translationY(-resources.getDimension(R.dimen.standard_70))
        }

        // The captions get their text and fade in 100 ms after the buttons start moving.
        // lifecycleScope cancels the delay if the activity is destroyed.
        lifecycleScope.launch {
            delay(100)
            with(binding) {
                tvFabLivingRoom.run {
                    text = livingRoomLabel
                    animate().alpha(1.0F).start()
                }
                tvFabBedroom.run {
                    text = bedroomLabel
                    animate().alpha(1.0F).start()
                }
                tvFabKitchen.run {
                    text = kitchenLabel
                    animate().alpha(1.0F).start()
                }
                tvFabBathroom.run {
                    text = bathroomLabel
                    animate().alpha(1.0F).start()
                }
                tvFabExternalArea.run {
                    text = externalAreaLabel
                    animate().alpha(1.0F).start()
                }
            }
        }
    }

    /**
     * Mirrors openFabMenu: it rotates back to 0° and returns the containers to translationY 0.
     */
    fun closeFabMenu() {
        Analytics.getInstance().client.logEvent(null, "house_certification_fab_menu_close", null, false)
        fabMenuOpen = false
        binding.fabMenu.animate()
            .rotation(0F)
            .withLayer()
            .setDuration(300)
            .setInterpolator(OvershootInterpolator())
            .start()
        binding.apply {
            clFab1.animate()
                .translationY(0F)
            clFab2.animate()
                .translationY(0F)
            clFab3.animate()
                .translationY(0F)
            clFab4.animate()
                .translationY(0F)
            clFab5.animate()
                .translationY(0F)
        }
        // After 100 ms the captions fade to fully transparent, but their text is kept.
        lifecycleScope.launch {
            delay(100)
            with(binding) {
                tvFabLivingRoom.animate().alpha(0.0F).start()
                tvFabBedroom.animate().alpha(0.0F).start()
                tvFabKitchen.animate().alpha(0.0F).start()
                tvFabBathroom.animate().alpha(0.0F).start()
                tvFabExternalArea.animate().alpha(0.0F).start()
            }
        }
    }

    companion object {
        /**
         * Initial value of mode.
         */
        const val DEFAULT_FLAG = 0

        /** Read by the heat-map start screen before it opens this one (R8's class-initialisation read). */
        const val classInitMarker = 0
    }
}
