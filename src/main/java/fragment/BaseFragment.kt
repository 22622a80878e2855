package fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Base of the app's fragments: a fragment that inflates [layoutId]. */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
