package dispatch

import androidx.activity.OnBackPressedCallback
import app.vivo2.state.AppConfig
import android.app.Activity

/** Back on the IP Light certification result goes to the main screen, as its buttons do. */
class BackToMainCallback(private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.startActivity(AppConfig.mainIntent(activity))
        activity.finish()
    }
}
