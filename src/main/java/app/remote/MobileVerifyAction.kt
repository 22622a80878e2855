package app.remote

class MobileVerifyAction(
    private val repository: AuthRepositoryImpl,
    private val mobile: String,
) {
    suspend operator fun invoke(): Any =
        try {
            // The mobile number is sent as idNumber. Success is true whenever the call does not
            // throw.
            repository.api.logout(username = "mobile", idNumber = mobile)
            repository.errorMapper.mapToSuccess(true)
        } catch (e: Exception) {
            repository.errorMapper.mapToModel(e)
        }
}
