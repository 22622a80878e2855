package br.com.fenvedor.magictool.features.aldenix.ui

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.DialogBinding
import app.ui.binding.MultiStateBinding
import br.com.fenvedor.magictool.widget.HeaderSmall

/**
 * The HGU configuration screen's binding (activity_config_hgu) with its views under the names the
 * screen and its result/click groups read them by; the shared MultiStateBinding (layout 1) keeps
 * them in untyped slots.
 */
class HguConfigurationBinding(@JvmField val source: MultiStateBinding) {
    /** The inflated ConstraintLayout root, the screen's content view. */
    @JvmField val rootView: View = source.root
    /** The step rows' container (cl_steps). */
    @JvmField val slotC: Any? = source.slotC
    @JvmField val itemsContainer: LinearLayoutCompat = source.slotC as LinearLayoutCompat
    /** The header with the back button and the title. */
    @JvmField val slotD: View = source.slotD
    @JvmField val header: HeaderSmall = source.slotD as HeaderSmall
    /** The result panel (finish_content) shown when the configuration or certification ends. */
    @JvmField val hguInfo: LinearLayoutCompat = source.slotH as LinearLayoutCompat
    /** The completion include (terminal_complete_include): log icon, animation, message, buttons. */
    @JvmField val loading: DialogBinding = source.extraView as DialogBinding
}
