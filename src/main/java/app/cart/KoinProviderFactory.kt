package app.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.context.GlobalContext

/**
 * Lets a screen's `ViewModelProvider(this)` build its view models from the Koin definitions; given a
 * [fallback], a class Koin does not define is built by that factory instead.
 */
class KoinProviderFactory(private val fallback: ViewModelProvider.Factory? = null) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GlobalContext.get().get(modelClass.kotlin)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        fallback?.let { GlobalContext.getOrNull()?.getOrNull<T>(modelClass.kotlin) ?: it.create(modelClass, extras) }
            ?: create(modelClass)
}
