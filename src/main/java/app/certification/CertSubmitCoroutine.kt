/*
 * Sends one certification step's request and records the outcome in the view model. The order and
 * HGU data are packed into one request body. In local mode the body is sent on the config store's
 * dispatcher; otherwise a failed response is built at once and no call is made. Each outcome ends
 * with loadingLiveData being set. Failed responses use the cached, non-"local" step definition to
 * list one failed RemoteAction for each action of that step.
 */
package app.certification

import app.analytics.AnalyticsTracker
import app.remote.CertRemoteCall
import app.resource.Resource
import app.resource.ResultStatus
import app.equality.AppUtils as AppConfig
import validation.ValidationStatus
import br.com.fenvedor.magictool.data.entity.request.CertRemoteRequest
import br.com.fenvedor.magictool.data.entity.request.HGU
import br.com.fenvedor.magictool.data.entity.request.Order
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse
import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse
import br.com.fenvedor.magictool.data.entity.response.RemoteAction
import br.com.fenvedor.magictool.data.model.OrderByUserModel
import kotlinx.coroutines.withContext

/**
 * Order fields missing from orderModel become null, while missing HGU fields become empty strings;
 * instanceId is passed in as a parameter, not read from orderModel.
 */
suspend fun CertificationViewModel.submitCertification(
    orderModel: OrderByUserModel?,
    instanceId: String,
    viewModel: CertificationViewModel,
    localMode: Boolean,
    stepId: String?
) {
    val order = Order(
        orderModel?.loginUsername,
        orderModel?.activityId,
        orderModel?.designator,
        orderModel?.city,
        orderModel?.state,
        instanceId,
        orderModel?.networkAccess?.lowercase(),
        orderModel?.designadorAcesso,
        orderModel?.productTree,
        orderModel?.instance,
        orderModel?.iptvService,
        orderModel?.voipService,
        orderModel?.repeaterService
    )

    val hgu = HGU(
        viewModel.sessionStore.hguInfo?.model ?: "",
        viewModel.sessionStore.hguInfo?.serialNumber ?: "",
        viewModel.sessionStore.hguInfo?.macAddress ?: "",
        viewModel.sessionStore.hguInfo?.firmware ?: ""
    )

    val bodyRequest = CertRemoteRequest(order, hgu)
    
    if (localMode) {
        try {
            // Any exception thrown by the call, or by the code below, is handled by the catch
            // block.
            val remoteResult = withContext(viewModel.configStore.dispatcher) {
                CertRemoteCall(viewModel.configStore, stepId, bodyRequest).call()
            }

            // SUCCESS and every other status take the same path, so the body's id decides the
            // outcome, not the status: a non-success result whose body carries an id is still
            // added to remoteResponses and posted unchanged.
            when (remoteResult.status) {
                ResultStatus.SUCCESS -> {
                    val response = remoteResult.data
                    // A null body or a blank id counts as no usable response, so a fallback for
                    // stepId is recorded from the result's code and message and posted as a
                    // success Resource built by buildCertRemoteResponse.
                    if (response?.id.isNullOrBlank()) {
                        viewModel.addCertRemoteResponse(stepId, remoteResult.code, remoteResult.message)

                        viewModel.loadingLiveData.setValue(
                            Resource.success(
                                viewModel.buildCertRemoteResponse(stepId)
                            )
                        )

                        AnalyticsTracker.getInstance().log("Erro certification -> ${remoteResult.data}")
                    } else {
                        // A non-blank id implies a non-null response, and the original Resource,
                        // with its own status, goes to loadingLiveData.
                        viewModel.remoteResponses.add(response)
                        viewModel.loadingLiveData.setValue(remoteResult)
                    }

                }

                else -> {
                    val response = remoteResult.data
                    if (response?.id.isNullOrBlank()) {
                        viewModel.addCertRemoteResponse(stepId, remoteResult.code, remoteResult.message)

                        viewModel.loadingLiveData.setValue(
                            Resource.success(
                                viewModel.buildCertRemoteResponse(stepId)
                            )
                        )

                        AnalyticsTracker.getInstance().log("Erro certification -> ${remoteResult.data}")
                    } else {
                        viewModel.remoteResponses.add(response)
                        viewModel.loadingLiveData.setValue(remoteResult)
                    }

                }
            }


        } catch (ex: Exception) {
            // The request failed: record the step's remote actions with the error message
            val step = stepId
            val stepsCache = mutableListOf<CertStepsResponse?>()
            // Only steps outside the "local" certification group are kept, sorted by position,
            // which is seq, with null seq values first; without cached steps the list stays empty
            // and the failed response carries no actions.
            if (AppConfig.cachedSteps != null) {
                stepsCache.addAll(
                    AppConfig.cachedSteps?.filterNot { it?.metadata?.certification_group == "local" }
                        ?.asIterable()?.sortedWith(
                            compareBy<CertStepsResponse?> { it?.position }) as MutableList<CertStepsResponse?>)
            }

            val actions = mutableListOf<RemoteAction>()
            // Ids are compared as text, so a step with id 7 matches stepId "7", and a null stepId
            // is compared with "". The first match in seq order wins, and if nothing matches the
            // actions list stays empty.
            stepsCache.firstOrNull { "${it?.id}" == (step ?: "") }?.let {
                it.actions?.forEach {
                    actions.add(
                        RemoteAction(
                            it.id, null,
                            "002 | ${ex.message}", ValidationStatus.FAILED, null
                        )
                    )
                }
            }
            // Here the failure is appended before loadingLiveData is set, so observers notified by
            // setValue already find it in remoteResponses.
            viewModel.remoteResponses.add(
                CertRemoteResponse(
                    step, null,
                    ValidationStatus.FAILED,
                    actions,
                    "002 | ${ex.message}"
                )
            )

            viewModel.loadingLiveData.setValue(
                Resource.success(
                    viewModel.buildCertRemoteResponse(stepId)
                )
            )
            AnalyticsTracker.getInstance().log("Erro certification -> ${ex.message}")
        }

    } else {
        // No internet connection: every remote action of the step is marked as failed
        val step = stepId

        val stepsCache = mutableListOf<CertStepsResponse?>()
        if (AppConfig.cachedSteps != null) {
            stepsCache.addAll(
                AppConfig.cachedSteps?.filterNot { it?.metadata?.certification_group == "local" }
                    ?.asIterable()?.sortedWith(
                        compareBy<CertStepsResponse?> { it?.position }) as MutableList<CertStepsResponse?>)
        }

        val actions = mutableListOf<RemoteAction>()
        stepsCache.firstOrNull { "${it?.id}" == (step ?: "") }?.let {
            it.actions?.forEach {
                actions.add(
                    RemoteAction(
                        it.id, null,
                        "001 | NO CONNECTION MOBILE TO INTERNET", ValidationStatus.FAILED, null
                    )
                )
            }
        }

        val response = CertRemoteResponse(
            step, null,
            ValidationStatus.FAILED, actions,
            "001 | NO CONNECTION MOBILE TO INTERNET"
        )

        // In this path the response is posted before it is appended to remoteResponses, the
        // reverse of the catch block's order.
        viewModel.loadingLiveData.setValue(
            Resource.success(response)
        )

        viewModel.remoteResponses.add(response)

    }
}

/** A step's place in the certification order. */
private val CertStepsResponse.position: Int?
    get() = seq
