package app.bookmark

import app.remote.AuxCardHeatmapTask
import app.remote.CheckConnectionHguRequest
import app.remote.ExecCertDiscoverCoroutine
import app.remote.CheckUserDebugRequest
import app.remote.GetInfoHguRequest
import app.remote.InstallWifi6Coroutine
import app.remote.PythonRemoteSource
import app.remote.SshConnectTask
import app.remote.TokenFetchTask
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.request.ExecCertDiscoverRequestModel
import br.com.fenvedor.magictool.data.entity.request.GetAuxCardInfoHeatmapRequestModel
import br.com.fenvedor.magictool.data.entity.response.GetAuxCardInfoResponseModel
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverHeatMapResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import br.com.fenvedor.magictool.data.entity.response.InstallWifi6Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The HGU connection calls of the embedded Python, each run on the IO dispatcher as
// PythonRemoteSource runs its own tasks. isMobile picks the appMobile (true) or appMobileB2b module.

@Suppress("UNCHECKED_CAST")
private suspend fun <T> runTask(task: Any): Resource<T> =
    withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Resource<T>)

suspend fun PythonRemoteSource.getTokenApi(token: String, isMobile: Boolean): Resource<GetConnectHGUResponseModel> =
    runTask(TokenFetchTask(this, token, isMobile, null))

suspend fun PythonRemoteSource.checkUserDebug(isMobile: Boolean): Resource<GetConnectHGUResponseModel> =
    runTask(CheckUserDebugRequest(this, isMobile, null))

suspend fun PythonRemoteSource.fetchToken(ip: String, isMobile: Boolean): Resource<GetConnectHGUResponseModel> =
    runTask(CheckConnectionHguRequest(this, ip, isMobile, null))

suspend fun PythonRemoteSource.sshConnection(ip: String, password: String, isMobile: Boolean): Resource<GetConnectHGUResponseModel> =
    runTask(SshConnectTask(this, ip, password, isMobile, null))

suspend fun PythonRemoteSource.getInfoHgu(request: GetInfoHGURequestModel, isMobile: Boolean): Resource<GetInfoHGUResponseModel> =
    runTask(GetInfoHguRequest(this, request, isMobile, null))

suspend fun PythonRemoteSource.checkInstallWifi6(): Resource<InstallWifi6Response> =
    runTask(InstallWifi6Coroutine(this, null))

/** The heat map's house discovery (appHeatMap.execDiscoveryHouse). */
suspend fun PythonRemoteSource.execCertDiscover(model: ExecCertDiscoverRequestModel): Resource<ExecCertDiscoverHeatMapResponseModel> =
    runTask(ExecCertDiscoverCoroutine(this, model, null))

/** The heat map's reading of one room (appHeatMap.auxHeatMap): what its signal serves well. */
suspend fun PythonRemoteSource.getAuxCardInfo(model: GetAuxCardInfoHeatmapRequestModel): Resource<GetAuxCardInfoResponseModel> =
    runTask(AuxCardHeatmapTask(this, model, null))
