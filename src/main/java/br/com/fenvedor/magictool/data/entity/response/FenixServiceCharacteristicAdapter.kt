/*
 * Gson deserializer for String fields that accepts any JSON shape. A string primitive is returned
 * as its plain text, and any other element is returned as its raw JSON text. Nulls and other
 * targets fall back to a plain Gson instance.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

class FenixServiceCharacteristicAdapter : JsonDeserializer<String> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String? {
        if (json != null) {
            try {
                // Anything other than a string primitive is kept as its raw JSON text
                if ((json as? JsonPrimitive)?.isString != true && json.toString() != "") {
                    return json.toString()
                }
                // A string primitive is unwrapped only when the declared target is String, so
                // "abc" comes back as abc without the quotes.
                if (typeOfT == String::class.java) {
                    return json.asString
                }
            } catch (e: Exception) {
                return json.toString()
            }
        }
        // This is reached when json is null or is a string aimed at another type. A fresh Gson has
        // no custom adapters, so this one does not run again here.
        return Gson().fromJson(json, typeOfT)
    }
}
