/*
 * Screen shown when the app is outdated: its window background is transparent and back presses are
 * ignored. After the layout is set, it reads current_version from the Firebase Realtime Database
 * root. On success, on the main thread, it runs DispatchFunction0 with that same reference and
 * "current_apk". The companion fields are static state that other classes can read and set.
 */
package br.com.fenvedor.magictool.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import app.flow2.DispatchFunction0
import app.ui.dialogs.ResultObserver
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.database.FirebaseDatabase

class UpgradeVersionActivity : BaseActivity() {

    companion object{
        @JvmField
        var upgradeRequired: Boolean = false
        @JvmField
        var outdatedMessage: String? = "App desatualizado"
    }

    override fun onBackPressed() {
        //ignore back button
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        super.onCreate(savedInstanceState)

        // With a null parent and attachToRoot false, the layout's root is returned, and it must be
        // a ConstraintLayout for the cast below.
        val view = layoutInflater.inflate(R.layout.activity_upgrade_version, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(view as ConstraintLayout)
        val taskBuilder = FirebaseDatabase.getInstance().getReference()
        taskBuilder.child("current_version").get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, ResultObserver(3) {
            DispatchFunction0(taskBuilder, "current_apk", this, 5)()
        })
    }
}
