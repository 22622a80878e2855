/*
 * Shows a user details screen. onCreate inflates the view binding, stores it in the binding field
 * and shows a circular placeholder avatar. It then hands the toolbar back action and the edit and
 * update buttons to listener objects built from this activity and an integer code. Finally it
 * observes three LiveData streams from the Koin-injected view model, each through an
 * ObserverWrapper around a UserDetailsUpdater that gets code 0, 1 or 2.
 */
package br.com.fenvedor.magictool.features.userdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.databinding.ActivityUserDetailsBinding
import coil.load
import coil.transform.CircleCropTransformation
import app.ads.DetailsViewModel
import app.ads.ObserverWrapper
import app.ads.UserDetailsClickListener
import app.ads.UserDetailsUpdater
import dialog.DialogButtonListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserDetailsActivity : BaseActivity() {

    val viewModel: DetailsViewModel by viewModel()

    lateinit var binding: ActivityUserDetailsBinding

    @JvmField
    var isDebugMode: Boolean = false
    var isUserActive: Boolean = false

    var userName: String = ""
    @JvmField
    var userEmail: String = ""
    var userSegment: String = ""
    @JvmField
    var userCode: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The local binding hides the field, and apply fills the lateinit field; reading that
        // field before this line throws.
        val binding = ActivityUserDetailsBinding.inflate(layoutInflater)
            .apply { this@UserDetailsActivity.binding = this }
            .also { setContentView(it.root) }

        binding.imgUser.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.imgUser.load(R.drawable.ic_user) {
            transformations(CircleCropTransformation())
        }

        binding.toolbar.setOnBackClickListener(DialogButtonListener(21, this))

        binding.btEdit.setOnClickListener(UserDetailsClickListener(this, 0))
        binding.btUpdate.setOnClickListener(UserDetailsClickListener(this, 1))

        // The activity is the lifecycle owner, so these observers stop getting updates when it is
        // destroyed.
        viewModel.itemsLiveData.observe(this, ObserverWrapper(0, UserDetailsUpdater(this, 0)))
        viewModel.detailsLiveData.observe(this, ObserverWrapper(0, UserDetailsUpdater(this, 1)))
        viewModel.errorLiveData.observe(this, ObserverWrapper(0, UserDetailsUpdater(this, 2)))

    }

    companion object {
        /**
         * The intent carries no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, UserDetailsActivity::class.java)
    }
}
