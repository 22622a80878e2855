/*
 * Shares the user lookup and fibra check with the VLAN checklist, then runs the checklist lookup
 * for the chosen slid on the repository dispatcher and stores the result in mutableResult. A
 * refused check posts a plain message to mutableNetwork instead.
 */
package alarm.ui


suspend fun fibraValidationCoroutine(viewModel: AlarmViewModel, idFibra: String?) {
    val status = viewModel.logger.currentUser()
    viewModel.mutableStatus.value = status
    // As in the checklist call, an explicit idFibra overrides the user's slid.
    val slid = idFibra ?: status?.slid ?: ""
    
    if (status == null || !status.isValidIdFibraByBssSystem()) {
        viewModel.mutableNetwork.value = "Falha ao executar o serviço devido a falta do parâmetro IdFibra!"
        return
    }
    
    viewModel.mutableResult.value = viewModel.repository.dispatcher.let { context ->
        kotlinx.coroutines.withContext(context) {
            VlanChecklistLookup(viewModel.repository, slid)
        }
    }
}

/** The alarm screens' name for the fibra validation. */
suspend fun AlarmViewModel.validateFibra(idFibra: String?) = fibraValidationCoroutine(this, idFibra)
