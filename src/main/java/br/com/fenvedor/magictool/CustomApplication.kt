package br.com.fenvedor.magictool

import android.app.Application
import android.content.Context
import app.vivo2.state.OrderIntentFactory
import app.webview.script.LifecycleCallbacks
import com.google.firebase.database.FirebaseDatabase
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import h9.MathUtils
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import com.google.firebase.FirebaseApp
import splash.splashModule
import app.dispatch.ResultDispatcher

class CustomApplication : Application() {
    companion object {
        @JvmField
        var appContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so FirebaseApp.initializeApp and anything reading CustomApplication.appContext
        // below see a non-null value.
        appContext = applicationContext
        // Configura o Firebase para habter persistencia offline
        val database = FirebaseDatabase.getInstance()
        // Must run before any other database use, or enabling offline persistence throws.
        database.setPersistenceEnabled(true)

        appContext?.let { FirebaseApp.initializeApp(it) }
        OrderIntentFactory.getInstance().refresh()
        registerActivityLifecycleCallbacks(LifecycleCallbacks())

        // Python.start may only happen once per process, so re-entry into onCreate skips it.
        if (!Python.isStarted()) {
            Python.start(AndroidPlatform(this@CustomApplication))
        }


        // ResultDispatcher kind 5 declares the Android context and loads ApiFactory's five modules
        // (KoinModules with ServiceDefinitions and ViewModelFactories); the splash module follows.
        val appDeclaration: KoinApplication.() -> Unit = {
            ResultDispatcher(5, this@CustomApplication).invoke(this)
            modules(splashModule)
        }
        // A second start in the same process throws KoinApplicationAlreadyStartedException.
        startKoin(appDeclaration)

        MathUtils.context = applicationContext
    }
}
