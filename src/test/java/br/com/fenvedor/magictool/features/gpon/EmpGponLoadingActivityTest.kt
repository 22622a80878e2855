package br.com.fenvedor.magictool.features.gpon

import android.os.Looper
import app.alert.SerialViewModel
import app.auth.AppPreferences
import app.logout.LogoutApi
import app.remote.PythonRemoteSource
import backend.FromLauncher.textsOf
import br.com.fenvedor.magictool.data.model.OrderByUserModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 15 (SLID set-up on a VIVO1 order): a SLID that is not 10 characters is refused before any call; a 10-character one is written on the HGU. */
@RunWith(RobolectricTestRunner::class)
class EmpGponLoadingActivityTest {
    @After
    fun stop() {
        GlobalContext.stopKoin()
        EmpGponLoadingActivity.pendingSlid = null
    }

    @Test
    fun theSlidIsCheckedThenConfigured() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app)
        prefs.orderByUser = OrderByUserModel(
            "1-0001234", "01000-000", "SAO PAULO", "SPO-80001234", "Sem conexão", "110001234", "enable", "enable",
            "0.0", "tecnico", "0.0", "", "VIVO1", "1", "disable", "B2C", "500MB", true, true, true, "REPARO", "enable",
            "0001234567", "SP", "next", "0001234", "SPO-069-0001234", "FIBRA", "0001234", null
        )
        loadKoinModules(module { viewModel { SerialViewModel(PythonRemoteSource(LogoutApi()), prefs) } })

        EmpGponLoadingActivity.pendingSlid = "12345"
        Robolectric.buildActivity(EmpGponLoadingActivity::class.java).setup()
        assertTrue(latestDialogTexts().contains("O SLID da sua ordem não está no formato correto. Contatar o Centro de Operações."))

        EmpGponLoadingActivity.pendingSlid = "ABCDE12345"
        Robolectric.buildActivity(EmpGponLoadingActivity::class.java).setup()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (latestDialogTexts().contains("SLID ABCDE12345 configurado com sucesso!")) return
            Thread.sleep(25)
        }
        assertTrue(latestDialogTexts().toString(), latestDialogTexts().contains("SLID ABCDE12345 configurado com sucesso!"))
    }

    private fun latestDialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::textsOf).orEmpty()
}
