/*
 * Loads the default parameters into unifiedParams and publishes the router vendors that fit the
 * current mode to vendorsLiveData, or an error to errorLiveData.
 */
package app.checkout

import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

internal suspend fun RouterViewModel.loadVendorsCoroutine() {
    val result = dataSource.loadDefaultParams()
    if (result.status == ResultStatus.SUCCESS) {
        // unifiedParams is overwritten even when the data is null.
        unifiedParams = result.data
        try {
            val devices = unifiedParams?.b2b?.devices
            // Only an explicit false for swtEnabled keeps "ERB" names. SWT mode keeps "SWT" names,
            // and otherwise only names with neither are kept. A missing vendor list publishes
            // null.
            val vendors = when {
                RouterSession.swtEnabled == false -> devices?.router?.vendor?.filter {
                    it.name.contains(
                        "ERB"
                    )
                }
                this@loadVendorsCoroutine.swtMode -> devices?.router?.vendor?.filter {
                    it.name.contains(
                        "SWT"
                    )
                }
                else -> devices?.router?.vendor?.filter {
                    !it.name.contains(
                        "SWT"
                    ) && !it.name.contains("ERB")
                }
            }
            vendorsLiveData.setValue(vendors)
        } catch (e: Exception) {
            // Any exception here posts its message instead of a vendor list.
            errorLiveData.setValue(e.message)
        }
    } else {
        errorLiveData.setValue("Error ao pegar parametros")
    }

}
