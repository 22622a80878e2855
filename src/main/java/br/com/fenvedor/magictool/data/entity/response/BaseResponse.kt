/*
 * Base for responses whose JSON message field defaults to an empty string.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName as JsonFieldName
import text.formatText

abstract class BaseResponse {
    @JsonFieldName("message") open val message: String = ""
    /**
     * Calls formatText on every read; the result is not cached.
     */
    val messageText: String get() = message.formatText()
}
