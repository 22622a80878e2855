package app.auth2

import app.remote.saveUserInfo
import app.remote.userInfoSave
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.UserInfoModel
import kotlinx.coroutines.withContext

/**
 * Sends the register form: a new user (POST users, with the app's own token) or, for a signed-in
 * user editing the profile, the current user (PUT users/current). loading brackets the call; a
 * saved form is reported through passwordChanged (the form's "saved" observer), a failure's message
 * through errorMessage.
 */
suspend fun AuthViewModel.saveProfileTask(user: UserInfoModel) {
    loading.value = true
    val result = withContext(accountRepository.dispatcher) {
        if (isRemembered) accountRepository.userInfoSave(user)
        else accountRepository.saveUserInfo(bearerHeader().orEmpty(), user)
    } as Resource<*>
    loading.value = false
    if (result.status == ResultStatus.SUCCESS) {
        passwordChanged.value = true
    } else {
        errorMessage.value = "${result.message}"
    }
}
