/*
 * Builds the home screen. onViewCreated binds the layout, fills the FAQ list from a newsletter
 * JSON read out of remote config, and subscribes four view model streams to ServiceListLambda
 * handlers. It then wires click handlers on the avatar and the logout row, and builds two custom
 * tabs, B2C and B2B, whose first selection comes from a lazily computed service check. binding
 * must be assigned first, because the later setup and the extension getters at the end of the file
 * read it. onStart launches a user info sync in the view model scope, and onStop clears the
 * session's orderByUser.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.NewsletterModel

import coil.load
import coil.transform.CircleCropTransformation

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.hdodenhof.circleimageview.CircleImageView

import app.ui.binding.MultiLayoutBinding
import app.cart.DelegatingFunction1
import app.gallery.MultiTypeAdapter
import flags.FeatureFlags
import app.config.NewsletterListToken
import app.vivo2.state.OrderIntentFactory
import app.auth2.CallbackObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.lang.reflect.Type

import kotlinx.coroutines.launch

class HomeFragment : Fragment(R.layout.fragment_home) {

    companion object {
        @JvmField
        val BASE_FLAG = 0
    }

    /**
     * Assigned at the start of onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiLayoutBinding

    /**
     * A plain public field, so code outside this class can reach the adapter; here it backs the
     * horizontal services grid.
     */
    @JvmField
    val servicesAdapter: MultiTypeAdapter = MultiTypeAdapter(3, DelegatingFunction1(4, this))

    /**
     * Fed only from the newsletter list parsed out of remote config in onViewCreated.
     */
    private val faqAdapter: MultiTypeAdapter = MultiTypeAdapter(2, DelegatingFunction1(3, this))

    // Resolved on first access, without synchronization.
    val viewModel: SettingsViewModel by viewModel()

    /**
     * Computed by HistoryTabLambda kind 2 on its first read in onViewCreated. Later reads return
     * that first answer, even after the service name changes or the view is recreated, because the
     * lazy lives on the fragment instance.
     */
    private val isB2cTabLazy = lazy<Any?>(HistoryTabLambda(this, 2))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the layout's views; fails with the id of the first missing one.
        var missingId = R.id.appCompatTextView10
        // return@findViews null leaves only the run block, and the elvis after it throws. For
        // example, a layout without rv_faq reports rv_faq rather than any earlier id.
        binding = run findViews@{
            val appCompatTextView10 =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView10)
                    ?: return@findViews null
            missingId = R.id.guideline_background
            val guidelineBackground =
                ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_background)
                    ?: return@findViews null
            missingId = R.id.img_user
            val imgUser = ViewBindings.findChildViewById<CircleImageView>(view, R.id.img_user)
                ?: return@findViews null
            missingId = R.id.llc_logout
            val llcLogout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llc_logout)
                ?: return@findViews null
            missingId = R.id.nestedScrollView
            val nestedScrollView =
                ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScrollView)
                    ?: return@findViews null
            missingId = R.id.rv_faq
            val rvFaq = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_faq)
                ?: return@findViews null
            missingId = R.id.rv_services
            val rvServices = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_services)
                ?: return@findViews null
            missingId = R.id.tabs
            val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs)
                ?: return@findViews null
            missingId = R.id.tv_logout
            val tvLogout = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_logout)
                ?: return@findViews null
            missingId = R.id.txt_username
            val txtUsername = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_username)
                ?: return@findViews null
            // The root must be a ConstraintLayout or this cast throws. The views are passed by
            // position, and the extension getters at the end of the file rely on that order.
            MultiLayoutBinding(
                view as ConstraintLayout, appCompatTextView10, guidelineBackground, imgUser, llcLogout,
                nestedScrollView, rvFaq, rvServices, tabs, tvLogout, txtUsername, 2
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        val remoteConfig: FeatureFlags = OrderIntentFactory.getRemoteConfig()
        var items: List<NewsletterModel>? = null
        // Any exception here, such as JSON that does not match the list type, is dropped and
        // leaves items null.
        try {
            val json = remoteConfig.remoteConfig.getString("NEWSLETTER")
            val gson = Gson()
            val type: Type = NewsletterListToken().type
            items = gson.fromJson(json, TypeToken.get(type)) as List<NewsletterModel>?
        } catch (e: java.lang.Exception) {
        }

        // With null items, submitList is never called for this view.
        items?.let {
            faqAdapter.submitList(items)
        }

        // Each stream gets its own ServiceListLambda kind, 0 to 3. Observing with
        // viewLifecycleOwner removes these observers when the view is destroyed, so a recreated
        // view does not stack duplicates.
        viewModel.serviceNameLive.observe(viewLifecycleOwner, CallbackObserver(7, ServiceListLambda(this, 0)))

        viewModel.serviceTypeLive.observe(viewLifecycleOwner, CallbackObserver(7, ServiceListLambda(this, 1)))

        viewModel.loadingLive.observe(viewLifecycleOwner, CallbackObserver(7, ServiceListLambda(this, 2)))

        viewModel.permissionLive.observe(viewLifecycleOwner, CallbackObserver(7, ServiceListLambda(this, 3)))

        with(binding) {

            // Coil loads the bundled avatar drawable into this view with a circle crop; the view's
            // click goes to ActionClickListener kind 0.
            val avatar = configButton as CircleImageView
            avatar.scaleType = ImageView.ScaleType.CENTER_CROP
            avatar.load(R.drawable.user_avatar) {
                transformations(CircleCropTransformation())
            }
            avatar.setOnClickListener(ActionClickListener(this@HomeFragment, 0))

            val servicesList = vendorDropdown as RecyclerView
            servicesList.adapter = servicesAdapter
            // With HORIZONTAL orientation, the span count of 2 means two rows that scroll
            // sideways.
            servicesList.layoutManager =
                GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false)

            val faqList = modelDropdown as RecyclerView
            faqList.adapter = faqAdapter
            faqList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            (scannerButton as LinearLayoutCompat).setOnClickListener(ActionClickListener(this@HomeFragment, 1))

            // Both tabs inflate the same layout with no parent, so each inflation yields its own
            // title and icon views to style separately.
            val tabHome = LayoutInflater.from(requireContext())
                .inflate(R.layout.tab_menu_home_selected, null)

            val homeTabLabel: AppCompatTextView = tabHome.findViewById(R.id.title)
            val homeIcon: AppCompatImageView = tabHome.findViewById(R.id.icon)

            val tabHistory = LayoutInflater.from(requireContext())
                .inflate(R.layout.tab_menu_home_selected, null)

            val historyTabLabel: AppCompatTextView = tabHistory.findViewById(R.id.title)
            val historyIcon: AppCompatImageView = tabHistory.findViewById(R.id.icon)

            // These colors are handed to TabSelectionHandler together with both tabs' icons and
            // labels.
            val selectedTextColor = ContextCompat.getColor(requireContext(), R.color.white)
            val unselectedTextColor = ContextCompat.getColor(requireContext(), R.color.gray_disabled)

            // Initial look: B2C is styled as selected (white label, active icon) and B2B as
            // unselected (gray label, disabled icon) before any tab is chosen.
            homeTabLabel.setText(R.string.magic_b2c)
            homeIcon.load(R.drawable.ic_tab_b2c)

            historyIcon.load(R.drawable.ic_tab_b2b_disabled)

            homeTabLabel.setTextColor(selectedTextColor)

            historyTabLabel.setTextColor(unselectedTextColor)

            historyTabLabel.setText(R.string.magic_b2b)

            val tabLayout = modelLayout as TabLayout

            // The add order fixes the tab indices that the businessTab choice below depends on.
            tabLayout.addTab(tabLayout.newTab().also { it.customView = tabHome })

            tabLayout.addTab(tabLayout.newTab().also { it.customView = tabHistory })

            // Registered before the selectTab call below, so that call reaches this handler.
            tabLayout.addOnTabSelectedListener(
                TabSelectionHandler(
                    this, this@HomeFragment,
                    homeIcon, historyIcon,
                    homeTabLabel, selectedTextColor,
                    historyTabLabel, unselectedTextColor
                )
            )

            // Tab 0 is B2C, tab 1 is B2B.
            val businessTab = if (isB2cTabLazy.value as Boolean) 0 else 1

            // Example: a service name of "B2C", or none yet, gives tab 0, while "B2B" gives tab 1.
            // The Boolean cast above holds because kind 2 returns a Boolean.
            tabLayout.selectTab(tabLayout.getTabAt(businessTab), true)
        }
    }

    override fun onStart() {
        super.onStart()
        // viewModelScope outlives the view, so the sync keeps running past onStop and starts again
        // on every onStart.
        val homeViewModel = viewModel
        homeViewModel.viewModelScope.launch { UserInfoSyncCoroutine(homeViewModel, null).invokeSuspend(Unit) }
    }

    override fun onStop() {
        super.onStop()
        // Each stop clears the session's orderByUser, so the next start begins without one.
        viewModel.userSession.orderByUser = null
    }

}

// The home layout's views under the names this screen uses; MultiLayoutBinding holds them by
// position (img_user, llc_logout, rv_faq, rv_services, tabs).
private val MultiLayoutBinding.configButton get() = thirdChild
private val MultiLayoutBinding.scannerButton get() = fourthChild
private val MultiLayoutBinding.modelDropdown get() = sixthChild
private val MultiLayoutBinding.vendorDropdown get() = seventhChild
private val MultiLayoutBinding.modelLayout get() = eighthChild
