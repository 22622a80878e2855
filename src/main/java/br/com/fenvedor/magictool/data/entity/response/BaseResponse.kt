package br.com.fenvedor.magictool.data.entity.response

import serialization.JsonFieldName
import text.formatText

abstract class BaseResponse {
    @JsonFieldName("message") open val message: String = ""
    /**
     * Recomputed through formatText on every read rather than stored; an unset message gives
     * formatText an empty string.
     */
    val messageText: String get() = message.formatText()
}
