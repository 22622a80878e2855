/*
 * One task record, where the JSON key id_result fills id and the other properties use their own
 * names.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * id, updated_at, description and taskType may be null.
 */
data class Task(
        val action: String,
        @JsonFieldName("id_result")
        val id: String?,
        val source: String,
        val status: String,
        val updated_at: String?,
        val username: String,
        val description: String?,
        val taskType: String?
)
