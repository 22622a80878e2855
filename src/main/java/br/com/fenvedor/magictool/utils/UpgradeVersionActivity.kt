package br.com.fenvedor.magictool.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import app.ui.dialogs.ResultObserver
import provider.TaskUtils
import tasks.ListenableExecutors

class UpgradeVersionActivity : BaseActivity() {

    companion object{
        var upgradeRequired: Boolean = false
        var outdatedMessage: String = "App desatualizado"
    }

    override fun onBackPressed() {
        //ignore back button
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_upgrade_version, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(view as ConstraintLayout)
        val taskBuilder = TaskUtils.instance().newBuilder()
        taskBuilder.prepare()
        taskBuilder.forKey("current_version").fetch().addListener(ListenableExecutors.main, ResultObserver {
            taskBuilder.forKey("current_apk")
        })
    }
}
