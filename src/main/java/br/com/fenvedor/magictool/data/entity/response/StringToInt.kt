/*
 * Gson deserializer mapping JSON values to Int, yielding null rather than failing.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StringToInt : JsonDeserializer<Int?> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): Int? {
        try{
            // "12" gives 12, while an empty string, "1.5" or an unreadable element ends as null
            // via the catch.
            return if (json == null || json.asString == "") null else json.asString.toInt()
        }catch (e:Exception){
            return null
        }

    }
}
