package app.di

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

/** Declares the Android context, and the Application when it is one, as Koin singletons of [module]. */
class AndroidContextDefinition(private val androidContext: Context) : (Module) -> Unit {
    override fun invoke(module: Module) {
        if (androidContext is Application) {
            module.single { androidContext } binds arrayOf(Context::class, Application::class)
        } else {
            module.single { androidContext }
        }
    }
}
