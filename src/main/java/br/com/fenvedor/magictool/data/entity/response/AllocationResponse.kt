package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only the task identifier, which is a non-null String.
 */
data class AllocationResponse(
    @b_2("task_id")
    val taskId: String
)
