package recycler

import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.aldenix.model.AldeNixConfigModel
import indicator.ErrorIndicator
import indicator.InputIndicator
import indicator.SuccessIndicator

/** Rows of the IP Light configuration run: one per group, coloured by the group's state. */
class IpLightConfigAdapter : ListAdapter<AldeNixConfigModel, IpLightConfigAdapter.Holder>(Diff) {

    class Holder(val label: AppCompatTextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AppCompatTextView(parent.context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.label.text = item.label
        holder.label.setTextColor(
            when (item.inputIndicator) {
                SuccessIndicator -> Color.parseColor("#2E7D32")
                ErrorIndicator -> Color.parseColor("#C62828")
                InputIndicator -> Color.parseColor("#1565C0")
                else -> Color.parseColor("#616161")
            }
        )
    }

    private object Diff : DiffUtil.ItemCallback<AldeNixConfigModel>() {
        override fun areItemsTheSame(old: AldeNixConfigModel, new: AldeNixConfigModel) = old.type == new.type
        override fun areContentsTheSame(old: AldeNixConfigModel, new: AldeNixConfigModel) = old == new
    }
}
