/*
 * Shows an order's details. onViewCreated binds the layout, and addDetailSection builds a
 * standalone section with a header and one row per label/result pair, which a caller then adds to
 * the screen. Each inflation checks the required child views and throws NullPointerException
 * naming any missing ID.
 */
package app.orderdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.MultiLayoutBinding2
import br.com.fenvedor.magictool.R

class FenixOrderDetailFragment : Fragment(R.layout.fragment_order_detail) {
    @JvmField
    var orderItems: List<br.com.fenvedor.magictool.data.entity.response.OrderDetailConfigResult>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is lateinit, so using it before onViewCreated throws
        // UninitializedPropertyAccessException.
        binding = MultiLayoutBinding2.bindFenixOrderDetailList(view)
    }

    lateinit var binding: MultiLayoutBinding2

    // Builds a section with a header and one row per (label, result) pair
    fun addDetailSection(title: String, items: ArrayList<Pair<String, String>>): LinearLayoutCompat {
        // The section is inflated with no parent, so it is returned detached and the caller must
        // add it; the fragment must be attached so that context is available.
        val view = LayoutInflater.from(context).inflate(R.layout.fenix_order_detail_list_item, null, false)
        val llConfigStatus = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_config_status)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ll_config_status)
            )
        // This lookup and the next three only check that the layout has these views; their results
        // are thrown away.
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.ll_results_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ll_results_content)
            )
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.log)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.log)
            )
        val tvHeader = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_header)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_header)
            )
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_proc_label)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_proc_label)
            )
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_result_label)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_result_label)
            )
        val root = view as LinearLayoutCompat

        tvHeader.text = title
        // The container is cleared so the section holds only the rows built below.
        llConfigStatus.removeAllViews()

        // Each pair gets its own inflated row, with first in tv_proc_label and second in
        // tv_result_label; two pairs give two rows, and an empty list gives a header with no rows.
        items.forEach { item ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.fenix_order_detail_item, null, false)
            val tvProcLabel = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.tv_proc_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_proc_label)
                )
            val tvResultLabel = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.tv_result_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_result_label)
                )
            val itemRoot = itemView as LinearLayoutCompat
            tvProcLabel.text = item.first
            tvResultLabel.text = item.second
            llConfigStatus.addView(itemRoot)
        }
        // The returned view is the inflated root, which already holds every row.
        return root
    }
}
