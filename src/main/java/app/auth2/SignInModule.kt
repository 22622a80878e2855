package app.auth2

import api.DocumentApi
import api.KeycloakAuthApi
import api.UserApi
import app.auth.AppPreferences
import app.logout.LogoutApi
import app.net.ErrorMapper
import app.remote.DispatchedRepositoryBase
import app.remote.FileSaver
import app.remote.PythonRemoteSource
import java.net.URI
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The sign-in view model and what it is built from, at the base URLs of app/di3/ServiceDefinitions
 * (auth realm, reg, default), for the start while app/di3 (KoinModules, ServiceDefinitions,
 * ApiFactory) is not in the build. As in ApiFactory, the setting magictool.backend.url, where set,
 * replaces scheme, host and port of each base URL.
 */
val signInModule = module {
    factory { AppPreferences(androidContext()) }
    viewModel {
        AuthViewModel(
            DispatchedRepositoryBase(retrofit("https://auth.fieldapp.example/realms/fieldapp/").create(KeycloakAuthApi::class.java), ErrorMapper()),
            PythonRemoteSource(LogoutApi()),
            FileSaver(
                retrofit("https://b2c.fieldapp.example/api/").create(DocumentApi::class.java),
                retrofit("https://reg.fieldapp.example/api/auth/v1/").create(UserApi::class.java),
                ErrorMapper(),
                get()
            ),
            get()
        )
    }
}

private fun retrofit(baseUrl: String): Retrofit {
    val backendUrl = System.getProperty("magictool.backend.url")
    val url = if (backendUrl.isNullOrEmpty()) baseUrl
    else URI.create(backendUrl).let { it.scheme + "://" + it.rawAuthority + URI.create(baseUrl).rawPath }
    return Retrofit.Builder().baseUrl(url).client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create()).build()
}
