/*
 * Shows a frameless loading dialog that cannot be dismissed, with a title and an optional timer
 * taken from its arguments. onCreate sets the style before the dialog is built. onCreateView
 * inflates the card layout, requires each child view, and starts the chronometer only for a
 * positive time.
 */
package app.loading

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.StateBinding
import br.com.fenvedor.magictool.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import app.time2.attachTimer
import app.view.ViewUtils

class LoadingDialogFragment : DialogFragment() {

    /**
     * A missing argument or a missing Bundle gives an empty title.
     */
    private val titleText: String by lazy { arguments?.getString("title_params").orEmpty() }

    /**
     * This is read once, and missing arguments or a missing key give 0, which keeps the timer
     * stopped.
     */
    private val elapsedBase by lazy {
        arguments?.getLong("time_chronometer_params") ?: 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.LoadingDialog)

        // Impede o fechamento por clique fora ou pelo botão voltar
        isCancelable = false
    }

    /**
     * It is set in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_fragment_loading, container, false)
        // Each lookup throws NullPointerException that names the missing ID, so a changed layout
        // fails at inflation.
        val chronometer = ViewBindings.findChildViewById<Chronometer>(view, R.id.chronometer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.chronometer)
            )
        val lotLoading = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lot_loading)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.lot_loading)
            )
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title)
            )
        // The layout root must be a MaterialCardView, or this cast throws.
        binding = StateBinding(
            view as MaterialCardView, chronometer, lotLoading, tvTitle, 2
        )
        tvTitle.text = titleText

        // Lógica do cronômetro: só inicia quando há um tempo base positivo
        ViewUtils.resetChronometer(chronometer)

        if (elapsedBase > 0) {
            // The cast throws if firstView is not a Chronometer; for example, elapsedBase 30000 at
            // elapsedRealtime 1000000 gives a base of 1030000.
            val timer = binding.firstView as Chronometer
            // The base is the given time after the current elapsedRealtime; the timer counts down to it.
            timer.base = elapsedBase + SystemClock.elapsedRealtime()
            timer.start()
            ViewUtils.syncChronometer(timer)
            timer.attachTimer()
        }
        return binding.root as MaterialCardView
    }
}
