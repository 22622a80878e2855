package app.evbetor

import app.logout.LogoutApi
import app.remote.TrackingRepository
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel
import com.google.gson.Gson

/** A step of the ONT / FUST configuration run by the embedded Python (appMobileB2b): module, function, arguments. */
class PythonTask(val module: String, val function: String, val args: List<String>)

/**
 * The Python steps of the FUST and ONT screens, named as the screens name them and given their values in the
 * screens' order; each comes out with the arguments in the order its Python function takes them.
 */
object Service {
    private const val ENV = "prod"

    fun getRequestTask(name: String, vararg values: String): PythonTask = when (name) {
        // ip, psw, idOnt (the SLID), model, idVantive
        "SLIDconfig" -> PythonTask(
            "appMobileB2b.appConfigFust", "config_slid", listOf(values[0], values[1], values[3], values[2], ENV, values[4])
        )
        // ip, psw, model, idVantive
        "config_bridge" -> PythonTask(
            "appMobileB2b.appBridgeFust", "configBridge", listOf(values[0], values[1], values[2], ENV, values[3])
        )
        // ip, psw, model, idVantive, [vlan,] network
        "cert_ont_status" -> PythonTask(
            "appMobileB2b.appCertFust", "cert_ont_status",
            listOf(values[0], values[1], values[2], ENV, values[3], values.last(), if (values.size > 5) values[4] else "")
        )
        // psw, vendor, model, idVantive
        "cert_ont" -> PythonTask(
            "appMobileB2b.appCertOnt", "cert_ont", listOf(values[1], values[2], values[0], ENV, values[3])
        )
        else -> throw IllegalArgumentException("Unknown task $name")
    }

    /** Ends the HGU session the Python side keeps for the technician. */
    fun getTask(status: String): PythonTask = PythonTask("appMobileB2b.appConnectHgu", status, listOf(ENV))
}

/** Runs the step; its JSON answer is the task result. An unreadable or empty answer is an error. */
fun TrackingRepository.requestRemoteData(call: PythonTask): Resource<TaskResultModel> {
    val answer = LogoutApi.getPython().getModule(call.module).callAttr(call.function, *call.args.toTypedArray())
    val result = try {
        Gson().fromJson(answer.toString(), TaskResultModel::class.java)
    } catch (e: Exception) {
        null
    }
    return if (result == null) Resource.error("Response is null", null) else Resource.success(result)
}

/** Runs the step and ignores its answer; a failure on the Python side is not reported. */
fun TrackingRepository.requestRemoteWithoutResponse(call: PythonTask) {
    try {
        LogoutApi.getPython().getModule(call.module).callAttr(call.function, *call.args.toTypedArray())
    } catch (e: Exception) {
        // Nothing is read back: the caller goes on either way.
    }
}
