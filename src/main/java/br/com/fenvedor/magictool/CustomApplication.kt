package br.com.fenvedor.magictool

import android.app.Application
import android.content.Context
import app.vivo2.state.OrderIntentFactory
import app.webview.script.LifecycleCallbacks
import b9.TaskUtils
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import app.locator.a_2
import h9.MathUtils
import o9.n_2
import org.koin.android.ext.koin.androidContext
import yc.c_2
import zb.ApFilter

class CustomApplication : Application() {
    companion object {
        @JvmField
        var context: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so ApFilter.init and anything reading CustomApplication.context below see a
        // non-null value.
        context = applicationContext
        // Configura o Firebase para habter persistencia offline
        val database = TaskUtils.getDatabase()
        // Must run before any other database use: once database.c is set, or config.l marks the
        // config in use, enabling offline persistence throws c_2.
        synchronized(database) {
            if (database.c != null) {
                throw c_2("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.")
            }
            val config = database.b
            synchronized(config) {
                if (config.l) {
                    throw c_2("Modifications to DatabaseConfig objects must occur before they are in use")
                }
                config.i = true
            }
        }

        context?.let { ApFilter.init(it) }
        OrderIntentFactory.getInstance().init()
        registerActivityLifecycleCallbacks(LifecycleCallbacks())

        // Python.start may only happen once per process, so re-entry into onCreate skips it.
        if (!Python.isStarted()) {
            Python.start(AndroidPlatform(this@CustomApplication))
        }


        val appDeclaration: cl.a_2.() -> Unit = {
            androidContext(applicationContext)
        }
        // a_2.b is set only once; a second start in the same process throws n_2 instead of
        // replacing it.
        synchronized(a_2.a) {
            val koinApplication = cl.a_2()
            if (a_2.b != null) {
                throw n_2("A Koin Application has already been started", 5)
            }
            // Registered before appDeclaration runs, so androidContext applies to the already
            // published instance.
            a_2.b = koinApplication.a
            appDeclaration(koinApplication)
            koinApplication.a.s()
        }

        MathUtils.context = applicationContext
    }
}
