package app.feed

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.binding.ItemViewBinding
import br.com.fenvedor.magictool.R
import androidx.fragment.app.Fragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrdersFragment : Fragment(R.layout.fragment_history) {

    private lateinit var binding: ItemViewBinding

    internal val viewModel: OrderHistoryViewModel by viewModel()

    override fun I() {
        super.I()
        val viewModel = viewModel
        // The fetch runs in viewModelScope, so it can finish even after this fragment's view is
        // gone.
        viewModel.viewModelScope.launch {
            FetchOrdersCoroutine(viewModel)
        }
    }

    override fun K(view: View) {
        binding = ItemViewBinding.bind(view)

        binding.thirdView.hideBackButton()

        // Collection is tied to lifecycleScope and stops when the fragment is destroyed.
        lifecycleScope.launch {
            LoadOrdersCoroutine()
        }
    }
}
