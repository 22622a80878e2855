/*
 * Wraps the single task_id value read from a JSON reply.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName

data class AllocationResponse(
    @SerializedName("task_id")
    val taskId: String
)
