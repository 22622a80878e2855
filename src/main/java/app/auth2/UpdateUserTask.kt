/*
 * Builds an UpdateUserRequestModel from the stored user, push token and device details and sends
 * it on the account repository's dispatcher without posting the result.
 */
package app.auth2

import android.os.Build
import app.remote.userUpdateCall
import br.com.fenvedor.magictool.data.entity.request.UpdateUserRequestModel
import java.util.Locale
import kotlinx.coroutines.withContext

suspend fun AuthViewModel.updateUserTask() {
    val cpf = session.keyCloakUser?.username ?: ""
    val fcmToken = session.firebaseTokens
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // The model alone is used when it already contains the manufacturer, ignoring case: "Google"
    // with "Pixel 7" gives "Google Pixel 7", while "motorola" with "motorola one" gives "motorola
    // one".
    val deviceName = if (model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault()))) {
        model
    } else {
        "$manufacturer $model"
    }
    val osVersion = Build.VERSION.RELEASE
    val info = session.userInfo
    // Only the first entry of each attribute list is sent; a missing or empty list sends null.
    val regional = info?.attributes?.regional?.firstOrNull()
    val cidade = info?.attributes?.cidade?.firstOrNull()
    val uf = info?.attributes?.uf?.firstOrNull()

    withContext(accountRepository.dispatcher) {
        accountRepository.userUpdateCall(
            UpdateUserRequestModel(
                username = cpf,
                regional = regional,
                app_version = "3.12.102",
                cidade = cidade,
                estado = uf,
                mobile_token = fcmToken,
                device = deviceName,
                android_version = osVersion
            )
        )
    }
}
