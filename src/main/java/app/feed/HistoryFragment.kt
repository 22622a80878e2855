/*
 * Shows the order history under two tabs and lets the user copy an order's ids or cancel it. The
 * view model's error LiveData carries the order list, which is rendered through renderOrders only
 * while trackingType is HPSD. cancelResult carries a failed cancel's message, which is shown in a
 * dialog. A cancel goes from the adapter's cancel callback, through a bottom sheet, to
 * viewModel.cancelOrder with the fragment's current trackingType. Both observers are tied to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package app.feed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat2.TabSelectionListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.BottomSheetBinding
import app.ui.binding.ItemViewBinding
import app.loading.AlertDialogHelper
import app.services.EmptyAction
import extensions.hide
import app.view.show
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.OrderListDataModel
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : Fragment(R.layout.fragment_history) {

    lateinit var binding: ItemViewBinding

    val viewModel: OrderHistoryViewModel by viewModel()

    /**
     * With any value other than HPSD, emissions of the error list are not rendered. It is also the
     * type passed to cancelOrder.
     */
    @JvmField
    var trackingType: TrackingType = TrackingType.HPSD
  
    /**
     * Becomes false once viewModel.error has emitted; every emission is rendered.
     */
    private var firstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is kept in a field because renderOrders is static and reaches the views only
        // through the fragment passed to it.
        val b = ItemViewBinding.bindHistory(view)
        binding = b
        (b.thirdView as HeaderSmall).hideBackButton()

        // Configurar Tabs
        val tabLayout = b.secondView as TabLayout
        tabLayout.addTab(tabLayout.newTab().setText(R.string.fenix))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.iat_legado))

        tabLayout.addOnTabSelectedListener(TabSelectionListener(b, this, 1))

        // Observer do ViewModel
        val viewModel = viewModel
        
        // The observers are registered only while the fragment is attached to an activity, and
        // that activity is also the alert dialog's context.
        activity?.let { engine ->
            viewModel.error.observe(viewLifecycleOwner) { orderList ->
                firstLoad = false
                // An emission that arrives while trackingType is not HPSD is dropped, and the
                // screen keeps the last list it rendered.
                if (trackingType == TrackingType.HPSD) {
                    renderOrders(this@HistoryFragment, orderList as List<OrderListDataModel>?)
                }
            }

            // A cancelResult emission is the failed cancel's message; it is shown in a dialog and
            // the list stays as it is.
            viewModel.cancelResult.observe(viewLifecycleOwner) { message ->
                val dialog = AlertDialogHelper(engine, message as String?, true, null, 24)
                dialog.setPositiveButtonRes(R.string.ok, EmptyAction.DEFAULT)
                dialog.build().show()
            }
        }
        
    }

    companion object {
        @JvmStatic
        fun renderOrders(fragment: HistoryFragment, list: List<OrderListDataModel>?) {
            // Null and empty lists both show the empty-state view and hide the recycler.
            if (list.isNullOrEmpty()) {
                (fragment.binding.content as View).show()
                fragment.binding.firstView.hide()
            } else {
                (fragment.binding.content as View).hide()
                val recycler = fragment.binding.firstView as RecyclerView
                recycler.show()

                // Copying an id puts id_vantive and _id on the clipboard when id_vantive is set,
                // and _id and designador otherwise.
                // A row click hands only the id and has no action here; copying comes from the copy
                // views and cancelling from the cancel label.
                val adapter = OrderListAdapter(
                    list,
                    { _: String? -> },
                    { model: OrderListDataModel ->
                        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val text = if (model.id_vantive != null) "Client id: ${model.id_vantive}\nTask ID: ${model._id}" else "Task id: ${model._id}\nDesignador: ${model.designador}"
                        val clip = ClipData.newPlainText("text", text)
                        // The copied text replaces whatever was on the clipboard.
                        clipboard.setPrimaryClip(clip)
                    },
                    { model: OrderListDataModel ->
                        fragment.context?.let { context ->
                            val dialog = BottomSheetDialog(context)
                            val bottomSheetBinding =
                                BottomSheetBinding.inflateCancelConfirmation(LayoutInflater.from(context))

                            // Continue only closes the sheet and leaves the order untouched.
                            bottomSheetBinding.continueButton.setOnClickListener {
                                dialog.dismiss()
                            }

                            bottomSheetBinding.goConfigButton.setOnClickListener {
                                // The tracking type is read when the button is pressed, not when
                                // the sheet was built.
                                fragment.viewModel.cancelOrder(model, fragment.trackingType)
                                dialog.dismiss()
                            }

                            dialog.setContentView(bottomSheetBinding.root)
                            dialog.show()
                        }
                    }
                )
                // Each non-empty emission builds a new adapter over the given list instead of
                // updating the existing one.
                recycler.adapter = adapter
                recycler.layoutManager = LinearLayoutManager(fragment.requireContext())
            }
        }
    }
}
