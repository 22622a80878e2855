package fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cart.KoinProviderFactory

/** Base of the app's fragments: a fragment that inflates [layoutId]. */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /** `ViewModelProvider(this)` builds a view model from its Koin definition, else as Android does. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KoinProviderFactory(super.defaultViewModelProviderFactory)
}
