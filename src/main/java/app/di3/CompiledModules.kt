package app.di3

import androidx.room.Room
import api.DocumentApi
import api.KeycloakAuthApi
import api.MagicToolApi
import api.MagicToolV3Api
import api.UserApi
import alarm.ui.AlarmViewModel
import app.alert.SerialViewModel
import app.allocation.LanbevanViewModel2
import app.auth.AppPreferences
import app.auth2.AuthViewModel
import app.bookmark.LoginHguViewModel
import app.cart.ValidationViewModel
import app.chat2.ChatViewModel
import app.feed.OrderHistoryViewModel
import app.ui.SettingsViewModel
import app.ads.DetailsViewModel
import app.detail.SetupViewModel
import app.lanbevan.LanbevanDetailViewModel
import app.lanbevan.LanbevanViewModel
import app.loading2.RepositoryViewModel
import app.logout.LogoutApi
import app.main2.MainViewModel
import app.net.ErrorMapper
import app.net.HeadersInterceptor
import app.remote.DaoRepository
import app.remote.DispatchedRepositoryBase
import app.remote.FileSaver
import app.remote.PythonRemoteSource
import app.remote.RemoteRepository
import app.remote.TrackingRepository
import br.com.fenvedor.magictool.data.source.database.VivoDatabase
import java.net.URI
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import psa.PSAViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The definitions of KoinModules (its modules 0 to 3, built by ServiceDefinitions) and the view
 * models of the screens that are in the build, for CustomApplication to start until KoinModules,
 * ServiceDefinitions and ViewModelInitializer compile: Java needs every view model they name.
 * Base URLs are those of ServiceDefinitions.createBaseUrlRetrofit.
 */
val compiledModules = module {
    single { AppPreferences(androidContext()) }
    single { Room.databaseBuilder(androidContext(), VivoDatabase::class.java, "vivo_database.db").build() }
    factory { DaoRepository(get<VivoDatabase>().getCertificationDao(), get<VivoDatabase>().getNotificationDao()) }

    factory { ErrorMapper() }
    factory { OkHttpClient.Builder().addInterceptor(HeadersInterceptor(get<AppPreferences>())).build() }
    factory { HeadersInterceptor(get<AppPreferences>()) }
    factory { baseUrlRetrofit(get(), "https://b2c.fieldapp.example:443/api/app/v1/") }
    factory(named("reg")) { baseUrlRetrofit(get(), "https://reg.fieldapp.example/api/auth/v1/") }
    factory(named("b2b")) { baseUrlRetrofit(get(), "https://b2b.fieldapp.example/api/") }
    factory(named("b2c")) { baseUrlRetrofit(get(), "https://b2c.fieldapp.example/api/") }
    factory(named("keycloak")) { baseUrlRetrofit(get(), "https://auth.fieldapp.example/realms/fieldapp/") }
    factory { get<Retrofit>(named("b2b")).create(MagicToolApi::class.java) }
    factory { get<Retrofit>(named("b2c")).create(MagicToolV3Api::class.java) }
    factory { get<Retrofit>(named("reg")).create(UserApi::class.java) }
    factory { get<Retrofit>(named("keycloak")).create(KeycloakAuthApi::class.java) }
    factory { get<Retrofit>().create(DocumentApi::class.java) }

    factory { TrackingRepository(get(), get()) }
    factory { RemoteRepository(get(), get()) }
    factory { DispatchedRepositoryBase(get(), get()) }
    factory { FileSaver(get(), get(), get(), get()) }
    factory { LogoutApi() }
    factory { PythonRemoteSource(get()) }

    viewModel { AuthViewModel(get(), get(), get(), get()) }
    viewModel { LoginHguViewModel(get(), get()) }
    viewModel { ChatViewModel(get()) }
    viewModel { MainViewModel() }
    viewModel { PSAViewModel(get(), get()) }
    viewModel { LanbevanViewModel(get(), get(), get()) }
    viewModel { LanbevanDetailViewModel(get(), get()) }
    viewModel { OrderHistoryViewModel(get(), get()) }
    viewModel { SettingsViewModel(get(), get(), get(), get()) }
    viewModel { DetailsViewModel(get(), get()) }
    viewModel { AlarmViewModel(get(), get(), get()) }
    viewModel { SerialViewModel(get(), get()) }
    viewModel { LanbevanViewModel2(get(), get()) }
    viewModel { ValidationViewModel(get(), get()) }
    viewModel { SetupViewModel(get(), get()) }
    viewModel { RepositoryViewModel(get()) }
    viewModel { app.home.TrackingViewModel(get()) }
    viewModel { app.certification2.CertificationViewModel(get(), get(), get()) }
}

/**
 * A Retrofit client for the base URL. Where the system property magictool.backend.url is set
 * (as app/di3/ApiFactory reads it), it replaces scheme, host and port; the path stays.
 */
private fun baseUrlRetrofit(client: OkHttpClient, baseUrl: String): Retrofit {
    val backend = System.getProperty("magictool.backend.url")
    val url = if (backend.isNullOrEmpty()) baseUrl
    else URI.create(backend).let { it.scheme + "://" + it.rawAuthority + URI.create(baseUrl).rawPath }
    return Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(GsonConverterFactory.create()).build()
}
