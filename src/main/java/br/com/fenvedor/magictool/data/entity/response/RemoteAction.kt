/*
 * RemoteAction nodes can nest child actions to form a tree, and isPassed checks only this node's
 * own status.
 */
package br.com.fenvedor.magictool.data.entity.response

import validation.ValidationStatus

data class RemoteAction(
    val id: String?,
    val alias: String?,
    val recommendation: String?,
    val status: ValidationStatus,
    val actions: List<RemoteAction>?
) {
    fun isPassed(): Boolean {
        return status == ValidationStatus.PASSED
    }
}
