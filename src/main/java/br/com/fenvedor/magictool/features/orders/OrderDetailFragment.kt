/*
 * Renders a list of order configuration results as expandable cards. rebuildResults clears the
 * container and inflates one card for each OrderDetailConfigResult. Inside each card it nests one
 * result view per results item, and inside that one row per network command result; with no
 * results it shows the empty state instead. configResults is set from outside: onViewCreated
 * renders it only if it is already set, otherwise showResults must be called once the view exists.
 * The private extension getters at the end map the binding's generic slots to the names used here.
 */
package br.com.fenvedor.magictool.features.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.MultiLayoutBinding2
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.OrderDetailConfigResult
import app.evbetor.ClickHandler
import coil.load
import app.text.TextUtils2.formatIsoDate
import extensions.hide
import app.view.show
import androidx.fragment.app.Fragment
import app.home.ItemStatusToggleListener

class OrderDetailFragment : Fragment(R.layout.fragment_order_detail) {

    /**
     * A null or empty list shows the empty state; the list is read on every rebuild, so a change
     * shows only after the next rebuildResults call.
     */
    @JvmField
    var configResults: List<OrderDetailConfigResult>? = null

    /** The order screens (Java) redraw under this name. */
    fun showResults() = rebuildResults()
    /**
     * Null until onViewCreated, so rebuildResults returns early when it is called before the view
     * exists.
     */
    private var binding: MultiLayoutBinding2? = null

    companion object {

        const val DEFAULT_INT = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = MultiLayoutBinding2.bindCardEmptyState(view)

        if (configResults != null) {
            rebuildResults()
        }
    }

    fun rebuildResults() {
        val binding = this.binding ?: return
        // Clearing first keeps repeated rebuilds from stacking duplicate cards.
        binding.secondChild.removeAllViews()

        if (!configResults.isNullOrEmpty()) {
            binding.firstChild.hide()

            configResults?.forEach { result ->

                val viewBinding = MultiLayoutBinding.inflateListItem(LayoutInflater.from(requireContext()))
                result.result?.results?.forEach { resultsItem ->

                    val resultView = LayoutInflater.from(requireContext()).inflate(R.layout.order_detail_result_item, null, false)

                    // All six IDs are looked up even though only two are kept, so a result layout
                    // missing any of them fails with a NullPointerException that names it.
                    val itResultsContent = ViewBindings.findChildViewById<LinearLayoutCompat>(resultView, R.id.ll_config_status)
                        ?: throw NullPointerException("Missing required view with ID: " + resultView.resources.getResourceName(R.id.ll_config_status))
                    ViewBindings.findChildViewById<RelativeLayout>(resultView, R.id.ll_results_content)
                        ?: throw NullPointerException("Missing required view with ID: " + resultView.resources.getResourceName(R.id.ll_results_content))
                    val itResultsHeader = ViewBindings.findChildViewById<AppCompatTextView>(resultView, R.id.tv_header)
                        ?: throw NullPointerException("Missing required view with ID: " + resultView.resources.getResourceName(R.id.tv_header))
                    ViewBindings.findChildViewById<AppCompatTextView>(resultView, R.id.tv_proc_label)
                        ?: throw NullPointerException("Missing required view with ID: " + resultView.resources.getResourceName(R.id.tv_proc_label))
                    ViewBindings.findChildViewById<AppCompatTextView>(resultView, R.id.tv_result_label)
                        ?: throw NullPointerException("Missing required view with ID: " + resultView.resources.getResourceName(R.id.tv_result_label))
                    ViewBindings.findChildViewById<AppCompatTextView>(resultView, R.id.tv_status_label)
                        ?: throw NullPointerException("Missing required view with ID: " + resultView.resources.getResourceName(R.id.tv_status_label))

                    itResultsHeader.text = resultsItem?.headerDescription
                    itResultsContent.removeAllViews()

                    resultsItem?.networkCommandResults?.forEach { networkResult ->

                        val networkResultView = LayoutInflater.from(requireContext()).inflate(R.layout.order_detail_item, null, false)

                        val itImageLog = ViewBindings.findChildViewById<AppCompatImageView>(networkResultView, R.id.iv_log)
                            ?: throw NullPointerException("Missing required view with ID: " + networkResultView.resources.getResourceName(R.id.iv_log))
                        val itImageStatus = ViewBindings.findChildViewById<AppCompatImageView>(networkResultView, R.id.iv_status)
                            ?: throw NullPointerException("Missing required view with ID: " + networkResultView.resources.getResourceName(R.id.iv_status))
                        val itTextStatus = ViewBindings.findChildViewById<AppCompatTextView>(networkResultView, R.id.tv_proc_label)
                            ?: throw NullPointerException("Missing required view with ID: " + networkResultView.resources.getResourceName(R.id.tv_proc_label))
                        val itTextLabel = ViewBindings.findChildViewById<AppCompatTextView>(networkResultView, R.id.tv_result_label)
                            ?: throw NullPointerException("Missing required view with ID: " + networkResultView.resources.getResourceName(R.id.tv_result_label))

                        // 0 = aborted, 1 = complete, any other status = failure
                        val imageRes = when (networkResult.idStatus ?: 0) {
                            // A null idStatus is treated as 0 and gets the abort icon; a status of
                            // 2 or -1, for example, gets the failure icon.
                            0 -> R.drawable.ic_abort
                            1 -> R.drawable.ic_status_complete
                            else -> R.drawable.ic_status_failure
                        }

                        itImageStatus.setImageResource(imageRes)
                        itTextStatus.text = networkResult.procedureDescription
                        itTextLabel.text = networkResult.result

                        // Only rows with a non-empty log get a visible log icon and a click
                        // handler carrying this network result; in other rows the icon is
                        // INVISIBLE and keeps its space.
                        val logHasInfo = !networkResult.log.isNullOrEmpty()
                        if (logHasInfo) {
                            itImageLog.show()
                            itImageLog.setOnClickListener(ClickHandler(this@OrderDetailFragment, 6, networkResult))
                        } else {
                            itImageLog.visibility = View.INVISIBLE
                        }

                        itResultsContent.addView(networkResultView)
                    }

                    viewBinding.configButton.addView(resultView)
                }
                // Each card's toggle gets a listener that holds that card's own binding.
                viewBinding.scannerButton.setOnClickListener(ItemStatusToggleListener(viewBinding, 0))

                // With exactly one config result, the card is shown expanded: the toggle is hidden
                // and modelDropdown and configButton are shown. With two or more results, every
                // card keeps its toggle.
                if (configResults!!.count() == 1) {
                    viewBinding.scannerButton.hide()
                    viewBinding.modelDropdown.show()
                    viewBinding.configButton.show()
                }

                viewBinding.vendorLayout.text = result.status
                // A null updated_at leaves the text empty; otherwise the ISO date is reformatted
                // by formatIsoDate.
                viewBinding.vendorDropdown.text = result.updated_at?.run { formatIsoDate(this@run) }

                // Shows --- when the result, its product type or the product type name is null.
                viewBinding.passwordInput.text = result.result?.productType?.productType ?: "---"

                viewBinding.titleText.text = result.status

                // The match is exact and case-sensitive: only "MOBILE" gets the cell icon, and any
                // other source, null included, gets the other icon.
                if(result.source == "MOBILE"){
                    viewBinding.serialInput.load(R.drawable.ic_cell)
                }else{
                    viewBinding.serialInput.load(R.drawable.ic_comp)
                }


                // The second slot is shown, with a click handler carrying this config result, only
                // when completeLogs is non-empty.
                if (result.result?.completeLogs.isNullOrEmpty()) {
                    viewBinding.cancelButton.hide()
                } else {
                    viewBinding.cancelButton.show()
                    viewBinding.cancelButton.setOnClickListener(ClickHandler(this@OrderDetailFragment, 5, result))
                }

                // Cards are added in the same order as configResults.
                binding.secondChild.addView(viewBinding.rootView)
            }
        } else {
            binding.firstChild.show()
        }
    }
}

// The order-detail views under the names this fragment reads them by (the bindings' slots, in the
// order their inflate/bind functions fill them).
private val MultiLayoutBinding2.firstChild get() = cb
/**
 * The container the cards are added to; the cast fails if this slot is not a ViewGroup.
 */
private val MultiLayoutBinding2.secondChild get() = title as ViewGroup
/**
 * These casts are checked on each read, so a slot of another view type throws a ClassCastException
 * as soon as rebuildResults reaches it.
 */
private val MultiLayoutBinding.serialInput get() = firstChild as AppCompatImageView
private val MultiLayoutBinding.cancelButton get() = secondChild
private val MultiLayoutBinding.configButton get() = thirdChild as ViewGroup
private val MultiLayoutBinding.modelDropdown get() = fifthChild
private val MultiLayoutBinding.scannerButton get() = fourthChild
private val MultiLayoutBinding.titleText get() = sixthChild as AppCompatTextView
private val MultiLayoutBinding.passwordInput get() = seventhChild as AppCompatTextView
private val MultiLayoutBinding.vendorLayout get() = ninthChild as AppCompatTextView
private val MultiLayoutBinding.vendorDropdown get() = tenthChild as AppCompatTextView
