package databinding

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.fenvedor.magictool.widget.HeaderSmall

/** Views of activity_ip_wan_cpe (the WAN CPE addressing screen). */
class IpWanCpeBinding(
    val root: ConstraintLayout,
    val ip4EndRede: AppCompatTextView,
    val ip4IntWanCli: AppCompatTextView,
    val ip4IntWanVivo: AppCompatTextView,
    val ip4PreRede: AppCompatTextView,
    val ip6EndRede: AppCompatTextView,
    val ip6IntWanCli: AppCompatTextView,
    val ip6IntWanVivo: AppCompatTextView,
    val ip6Net: AppCompatTextView,
    val ip6NetBroad: AppCompatTextView,
    val ip6PreRede: AppCompatTextView,
    val toolbar: HeaderSmall,
)
