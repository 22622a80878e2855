package app.ui2

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import api.MagicToolV3Api
import app.auth.AppPreferences
import app.coupon.CouponViewModel
import app.coupon.ReenvioType
import app.net.ErrorMapper
import app.remote.RemoteRepository
import br.com.fenvedor.magictool.features.b2c.reenvio.ReenvioActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A screen's `ViewModelProvider(this)`, with no factory of its own, gets the view model Koin defines. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityViewModelTest {

    @After
    fun stop() = GlobalContext.stopKoin()

    @Test
    fun theResendScreenTakesItsViewModelFromItsKoinDefinition() {
        val app = RuntimeEnvironment.getApplication()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:9/api/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(MagicToolV3Api::class.java)
        // Only the view model is defined: its no-argument constructor would find no repository in Koin.
        var built: CouponViewModel? = null
        loadKoinModules(module {
            viewModel { CouponViewModel(RemoteRepository(api, ErrorMapper()), AppPreferences(app)).also { built = it } }
        })
        val intent = Intent(app, ReenvioActivity::class.java).putExtra("tipo_reenvio_args", ReenvioType.REENVIO_VOIP)

        val activity = Robolectric.buildActivity(ReenvioActivity::class.java, intent).setup().get()

        assertNotNull(built)
        assertSame(built, ViewModelProvider(activity)[CouponViewModel::class.java])
    }
}
