/*
 * Builds the chat screen's MenuBinding by looking up each required child view, then adds the
 * conversations and notifications tabs and a selection listener, hides the header's back button
 * and wires the photo click. Chat state is then collected from the view model and each emission is
 * handed to OrdersStateListener with this fragment.
 */
package app.chat2

import alarm.ui.ClickDispatcher
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.flow.OrdersStateListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.lifecycle.collectWhenStarted
import app.ui.binding.MenuBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatFragment : Fragment(R.layout.fragment_chat) {

    /**
     * Assigned in onViewCreated; reading it before that throws.
     */
    lateinit var binding: MenuBinding

    val viewModel by viewModel<ChatViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every child view is required; a missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val emptyTxt = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.empty_txt)
            ?: missingView(R.id.empty_txt)
        val header = ViewBindings.findChildViewById<HeaderSmall>(view, R.id.header)
            ?: missingView(R.id.header)
        val llChatDani = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_chat_dani)
            ?: missingView(R.id.ll_chat_dani)
        val llEmptyState = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.ll_empty_state)
            ?: missingView(R.id.ll_empty_state)
        val lotLoading = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lot_loading)
            ?: missingView(R.id.lot_loading)
        val rlNotificationContent = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_notification_content)
            ?: missingView(R.id.rl_notification_content)
        val rvNotification = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_notification)
            ?: missingView(R.id.rv_notification)
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs)
            ?: missingView(R.id.tabs)
        // The root view must be a LinearLayoutCompat or the cast throws; the arguments must follow
        // MenuBinding's constructor order.
        binding = MenuBinding(
            view as LinearLayoutCompat,
            emptyTxt,
            header,
            llChatDani,
            llEmptyState,
            lotLoading,
            rlNotificationContent,
            rvNotification,
            tabs
        )

        with(tabs) {
            addTab(newTab().apply { setText(R.string.conversations) })
            addTab(newTab().apply { setText(R.string.notifications) })
            // The listener is added after both tabs, so the automatic selection of the first added
            // tab is not delivered to it.
            addOnTabSelectedListener(TabSelectionListener(binding, this@ChatFragment, 0))
        }
        (binding.contentGroup as HeaderSmall).hideBackButton()
        binding.menuPhoto.setOnClickListener(ClickDispatcher(20, this))
        // Runs in the fragment's lifecycleScope, so collection is cancelled when that scope ends.
        lifecycleScope.launch {
            collectWhenStarted { viewModel.chatState.collect(OrdersStateListener(1, this@ChatFragment)) }
        }
    }
}
