/*
 * Deserializes an address through Gson, returning null instead of throwing when the input is
 * missing, not an object, or fails to parse.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class UrbanPropertyAddressAdapter : JsonDeserializer<UrbanPropertyAddress> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UrbanPropertyAddress? {
        var obj: UrbanPropertyAddress? = null

        if (json != null) {
            try {
                // Primitives, arrays and JSON null skip this branch, so the result stays null.
                if (json.toString() != "" && json is JsonObject) {
                    context?.let {
                        val jObject = json.asJsonObject
                        // Without a context nothing is parsed and null is returned.
                        obj = it.deserialize(jObject, typeOfT)
                    }
                }
            } catch (e: Exception) {
                // An address that cannot be parsed is treated as absent
            }
        }

        return obj
    }
}
